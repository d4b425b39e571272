/*
 * Holds a person's name, icon, URI, key and bot and important flags as immutable fields filled
 * from a mutable Builder. PersonHelper converts to and from android.app.Person. Each conversion
 * copies all six values one by one and converts the icon between IconCompat and the platform Icon
 * only when one is present.
 */
package app.launcher;

import android.app.Person;

import androidx.core.graphics.drawable.IconCompat;

public final class PersonCompat {

    public final CharSequence name;

    public final IconCompat icon;

    public final String uri;

    public final String key;

    public final boolean isBot;

    public final boolean isImportant;

    /**
     * Values are copied at construction, so changing the Builder afterward does not alter this
     * object.
     */
    public PersonCompat(
        Builder builder
    ) {
        name =
            builder.name;

        icon =
            builder.icon;

        uri =
            builder.uri;

        key =
            builder.key;

        isBot =
            builder.bot;

        isImportant =
            builder.important;
    }

    public static final class PersonHelper {

        public static Person toPerson(
            PersonCompat compat
        ) {
            Person.Builder builder =
                new Person.Builder()
                    .setName(
                        compat.name
                    );

            IconCompat icon =
                compat.icon;

            // A missing icon stays null instead of being converted, and toIcon is given a null
            // Context.
            return builder
                .setIcon(
                    icon != null
                        ? icon.toIcon(
                            null
                        )
                        : null
                )
                .setUri(
                    compat.uri
                )
                .setKey(
                    compat.key
                )
                .setBot(
                    compat.isBot
                )
                .setImportant(
                    compat.isImportant
                )
                .build();
        }

        public static PersonCompat fromPerson(
            Person person
        ) {
            Builder builder =
                new Builder();

            builder.name =
                person.getName();

            // getIcon is read twice, once for the null check and once for the conversion.
            builder.icon =
                person.getIcon()
                    != null
                    ? IconCompat
                        .createFromIcon(
                            person.getIcon()
                        )
                    : null;

            builder.uri =
                person.getUri();

            builder.key =
                person.getKey();

            builder.bot =
                person.isBot();

            builder.important =
                person.isImportant();

            return new PersonCompat(
                builder
            );
        }
    }

    /**
     * Plain mutable fields with no setters or validation; they stay null or false until assigned.
     */
    public static final class Builder {

        public CharSequence name;

        public IconCompat icon;

        public String uri;

        public String key;

        public boolean important;

        public boolean bot;
    }
}
