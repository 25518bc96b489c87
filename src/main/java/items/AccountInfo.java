/*
 * Holds an account's name and email as an immutable value compared by both fields.
 */
package items;

import kotlin.jvm.internal.Intrinsics;

public final class AccountInfo {
    public final String email;
    public final String name;

    public AccountInfo(String name, String email) {
        this.name = name;
        this.email = email;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountInfo)) {
            return false;
        }
        AccountInfo info = (AccountInfo) other;
        // areEqual treats null on both sides as equal, so two infos with a null email still match
        // on that field.
        return Intrinsics.areEqual(this.name, info.name) && Intrinsics.areEqual(this.email, info.email);
    }

    public int hashCode() {
        // Calls hashCode on both fields directly, so it needs them non-null, unlike equals.
        return this.email.hashCode() + this.name.hashCode() * 31;
    }

    public String toString() {
        return outlines.Outlines.appendAndToString(new StringBuilder("AccountInfo(name=").append(this.name).append(", email="), this.email, ')');
    }
}
