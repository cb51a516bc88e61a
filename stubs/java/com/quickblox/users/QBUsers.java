// Stand-in for QBUsers of the QuickBlox SDK (com.quickblox.users), written from the app's callers:
// signing in and out, and reading users, against the in-process backend (InMemoryBackend).
package com.quickblox.users;

import com.quickblox.core.request.QBRequestGetBuilder;
import com.quickblox.core.server.InMemoryBackend;
import com.quickblox.core.server.Performer;
import com.quickblox.users.model.QBUser;

import java.util.ArrayList;
import java.util.Collection;

public class QBUsers {

    /** Opens the session of this user; answers the stored user (without its password). */
    public static Performer<QBUser> signIn(final QBUser user) {
        return new Performer<>(() -> InMemoryBackend.get().signIn(user));
    }

    public static Performer<Void> signOut() {
        return new Performer<Void>(() -> {
            InMemoryBackend.get().signOut();
            return null;
        });
    }

    /** All known users; the app passes a null builder. */
    public static Performer<ArrayList<QBUser>> getUsers(final QBRequestGetBuilder builder) {
        // The builder is ignored, so every known user comes back in one answer, unlike the SDK,
        // whose users list is paged.
        return new Performer<>(() -> InMemoryBackend.get().getUsers(null));
    }

    /** The known users among ids; unknown ids are left out. The app passes a null builder. */
    public static Performer<ArrayList<QBUser>> getUsersByIDs(final Collection<Integer> ids, final QBRequestGetBuilder builder) {
        return new Performer<>(() -> InMemoryBackend.get().getUsers(ids));
    }
}
