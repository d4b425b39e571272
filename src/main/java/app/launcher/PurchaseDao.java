/*
 * Reads and writes purchase rows of the Purchase table, mapping each row to a ListItem with six
 * columns. Writes go through PurchaseInsertionAdapter inside a database transaction and are run as
 * suspend calls via CoroutinesRoom.execute or withTransaction. getByToken and getAll run
 * synchronously on the calling thread and read rows from a cursor. observeAll runs no query
 * itself: it checks the table name against the tracker and returns a QueryLiveData that runs
 * AllPurchasesCallable.
 */
package app.launcher;

import androidx.room.CoroutinesRoom;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

public final class PurchaseDao implements PurchaseQueries {
  /**
   * The one database every query and transaction here uses; the insertion adapter is bound to the
   * same instance.
   */
  public final ShortcutDatabase __db;

  /**
   * Created once per DAO and reused for every insert; its statement is INSERT OR REPLACE, so a row
   * that conflicts on a unique key is replaced instead of raising an error.
   */
  public final PurchaseInsertionAdapter __insertionAdapterOfPurchase;

  public PurchaseDao(ShortcutDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPurchase = new PurchaseInsertionAdapter(__db);
  }

  public Object insert(final ListItem purchase, final Continuation<? super Unit> continuation) {
    final Callable _callable = new Callable() {
      @Override
      public Object call() {
        // Begin, mark successful, then end in finally: if the adapter throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPurchase.insert(purchase);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    };
    // The true flag tells Room the callable opens its own transaction. The returned Object is
    // either the result or the coroutine suspension marker.
    return CoroutinesRoom.execute(__db, true, _callable, continuation);
  }

  /**
   * Returns the first row whose purchase_token equals token, or null if none matches. A null token
   * is bound as SQL NULL, and "= NULL" matches nothing in SQL, so that case also returns null.
   */
  public ListItem getByToken(final String token) {
    final String _sql = "SELECT * FROM Purchase WHERE purchase_token = ?";
    // The statement has one argument slot and is released in the finally block below, whatever
    // happens.
    final SqlQuery _statement = SqlQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (token == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(token, _argIndex);
    }
    // Fails fast before querying if the database has been closed.
    __db.assertNotClosed();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Columns are found by name, so the table's physical column order does not affect the
      // mapping.
      final int _cursorIndexOfPurchaseToken = ChannelKt.getColumnIndex(_cursor, "purchase_token");
      final int _cursorIndexOfSku = ChannelKt.getColumnIndex(_cursor, "sku");
      final int _cursorIndexOfPurchaseTime = ChannelKt.getColumnIndex(_cursor, "purchase_time");
      final int _cursorIndexOfOrderId = ChannelKt.getColumnIndex(_cursor, "order_id");
      final int _cursorIndexOfJwt = ChannelKt.getColumnIndex(_cursor, "jwt");
      final int _cursorIndexOfFlags = ChannelKt.getColumnIndex(_cursor, "flags");
      final ListItem _result;
      // Only the first row is read even if several match; an empty result leaves _result null.
      if (_cursor.moveToFirst()) {
        final String _tmpPurchaseToken;
        if (_cursor.isNull(_cursorIndexOfPurchaseToken)) {
          _tmpPurchaseToken = null;
        } else {
          _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
        }
        final String _tmpSku;
        if (_cursor.isNull(_cursorIndexOfSku)) {
          _tmpSku = null;
        } else {
          _tmpSku = _cursor.getString(_cursorIndexOfSku);
        }
        final long _tmpPurchaseTime;
        // purchase_time and flags have no null check, unlike the string columns; they are read
        // straight as long and int.
        _tmpPurchaseTime = _cursor.getLong(_cursorIndexOfPurchaseTime);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        final String _tmpJwt;
        if (_cursor.isNull(_cursorIndexOfJwt)) {
          _tmpJwt = null;
        } else {
          _tmpJwt = _cursor.getString(_cursorIndexOfJwt);
        }
        final int _tmpFlags;
        _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
        _result = new ListItem(_tmpPurchaseToken,_tmpSku,_tmpPurchaseTime,_tmpOrderId,_tmpJwt,_tmpFlags);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to its pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public QueryLiveData observeAll() {
    final String _sql = "SELECT * FROM Purchase";
    final SqlQuery _statement = SqlQuery.acquire(_sql, 0);
    final TableTracker _tracker = __db.tracker;
    final String[] _tableNames = new String[] {"Purchase"};
    final AllPurchasesCallable _callable = new AllPurchasesCallable(this,_statement);
    final String[] _resolvedNames = _tracker.resolveViews(_tableNames);
    for (String _tableName : _resolvedNames) {
      // Lowercasing with Locale.US keeps the lookup independent of the device locale; a Turkish
      // locale, for example, would map "I" to a dotless i.
      if (!_tracker.tableIdLookup.containsKey(_tableName.toLowerCase(Locale.US))) {
        throw new IllegalArgumentException("There is no table with name ".concat(_tableName));
      }
    }
    final LiveDataContainer _container = _tracker.liveDataContainer;
    // The query itself runs later inside AllPurchasesCallable, which holds this DAO and the
    // statement.
    return new QueryLiveData<>((ShortcutDatabase) _container.database, _container, _callable, _resolvedNames);
  }

  @Override
  public Object insertAll(final List<ListItem> purchases,
      final Continuation<? super Unit> continuation) {
    final Callable _callable = new Callable() {
      @Override
      public Object call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPurchase.insertAll(purchases);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    };
    return CoroutinesRoom.execute(__db, true, _callable, continuation);
  }

  @Override
  public Object insertOrReplace(final ListItem first, final ListItem second,
      final SuspendContinuation continuation) {
    // ReplacePurchaseTransaction receives this DAO and both items, and withTransaction runs it as
    // a suspend block inside a single transaction.
    final ReplacePurchaseTransaction _block = new ReplacePurchaseTransaction(this, first, second);
    return androidx.room.RoomDatabaseKt.withTransaction(__db, _block, continuation);
  }

  @Override
  public ArrayList getAll() {
    final String _sql = "SELECT * FROM Purchase";
    final SqlQuery _statement = SqlQuery.acquire(_sql, 0);
    __db.assertNotClosed();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfPurchaseToken = ChannelKt.getColumnIndex(_cursor, "purchase_token");
      final int _cursorIndexOfSku = ChannelKt.getColumnIndex(_cursor, "sku");
      final int _cursorIndexOfPurchaseTime = ChannelKt.getColumnIndex(_cursor, "purchase_time");
      final int _cursorIndexOfOrderId = ChannelKt.getColumnIndex(_cursor, "order_id");
      final int _cursorIndexOfJwt = ChannelKt.getColumnIndex(_cursor, "jwt");
      final int _cursorIndexOfFlags = ChannelKt.getColumnIndex(_cursor, "flags");
      // Presized to the row count, so adding the rows does not resize the list.
      final ArrayList _result = new ArrayList(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while(_cursor.moveToNext()) {
        final ListItem _item;
        final String _tmpPurchaseToken;
        if (_cursor.isNull(_cursorIndexOfPurchaseToken)) {
          _tmpPurchaseToken = null;
        } else {
          _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
        }
        final String _tmpSku;
        if (_cursor.isNull(_cursorIndexOfSku)) {
          _tmpSku = null;
        } else {
          _tmpSku = _cursor.getString(_cursorIndexOfSku);
        }
        final long _tmpPurchaseTime;
        _tmpPurchaseTime = _cursor.getLong(_cursorIndexOfPurchaseTime);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        final String _tmpJwt;
        if (_cursor.isNull(_cursorIndexOfJwt)) {
          _tmpJwt = null;
        } else {
          _tmpJwt = _cursor.getString(_cursorIndexOfJwt);
        }
        final int _tmpFlags;
        _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
        _item = new ListItem(_tmpPurchaseToken,_tmpSku,_tmpPurchaseTime,_tmpOrderId,_tmpJwt,_tmpFlags);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
