// Stand-in for the Play Games game server: it keeps what was unlocked, incremented and submitted,
// and hands out the intents of the achievements and leaderboards screens to a connected client.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.n;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class c_2 {
    public static final Api c = new Api("games");
    public static final Scope b = new Scope("games");
    public static final Achievements g = new Achievements();
    public static final Leaderboards j = new Leaderboards();

    /** Signs the account out and disconnects the client. */
    public static void b(n client) {
        n.accountSignedIn = false;
        client.c();
    }

    private static void connected(n client) {
        if (!client.d()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
    }

    public static final class Achievements {
        public final Set<String> unlocked = new HashSet<>();
        public final Map<String, Integer> steps = new HashMap<>();

        public void a(n client, String id) {
            // Unlike the real Play Games calls, unlocking, incrementing and submitting never check
            // that the client is connected; only the two screen intents do.
            unlocked.add(id);
        }

        public void a(n client, String id, int increment) {
            Integer now = steps.get(id);
            steps.put(id, (now == null ? 0 : now) + increment);
        }

        public Intent a(n client) {
            connected(client);
            return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
        }
    }

    public static final class Leaderboards {
        public final Map<String, Long> scores = new HashMap<>();

        public void a(n client, String id, long score) {
            scores.put(id, score);
        }

        public Intent a(n client) {
            connected(client);
            return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
        }
    }
}
