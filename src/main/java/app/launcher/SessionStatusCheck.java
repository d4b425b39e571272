/*
 * Checks a bundle against the session table: true without a session id or for an unknown session,
 * false when the stored status is 6, otherwise true only if StatusRules finds the stored and
 * bundle statuses do not match.
 */
package app.launcher;

import android.os.Bundle;

public final class SessionStatusCheck implements ValueCheck {

    public final SessionTable sessionTable;
    public final Bundle extras;

    public SessionStatusCheck(SessionTable sessionTable, Bundle extras) {
        this.sessionTable = sessionTable;
        this.extras = extras;
    }

    @Override
    public final Object evaluate() {

        SessionTable table = sessionTable;

        int sessionId = extras.getInt("session_id");
        // getInt yields 0 when the key is absent, so a missing id also returns true.
        if (sessionId == 0) {
            return Boolean.TRUE;
        }

        Integer key = Integer.valueOf(sessionId);
        if (!table.sessions.containsKey(key)) {
            return Boolean.TRUE;
        }

        SessionSnapshot snapshot = (SessionSnapshot) table.sessions.get(key);
        if (snapshot.info.status == 6) {
            return Boolean.FALSE;
        }

        String statusKey = KeyResolver.resolveKey("status", SessionTable.defaultStatus(extras));
        int actual = extras.getInt(statusKey);

        return !StatusRules.matches(snapshot.info.status, actual);
    }
}
