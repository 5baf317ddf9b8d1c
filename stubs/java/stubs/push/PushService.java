// Stands in for a push service (the build carries none, and its server can't be had here): registering an
// installation hands it a token, made once and kept in the app's preferences, so it stays the same for that
// installation. No message is ever pushed.
package stubs.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class PushService {
    private static final String TOKEN = "pushToken";

    private PushService() {}

    /** Registers this installation and answers its token. */
    public static String register(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("push", Context.MODE_PRIVATE);
        String token = preferences.getString(TOKEN, "");
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(TOKEN, token).apply();
        }
        return token;
    }
}
