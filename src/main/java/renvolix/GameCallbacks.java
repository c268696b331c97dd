/*
 * Callbacks a game makes to its host, each with an Android Context: showing an ad by type and
 * scene, play, login, logout, opening and closing pages, game over and score results.
 */
package renvolix;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

public interface GameCallbacks {
    void showAD(Context context, String type, String scene, boolean noChance);

    void play(Context context);

    void login(Context context, Bundle credential);

    void logout(Context context);

    void openPage(Context context, ComponentName target, Bundle arguments);

    void closePage(Context context);

    void gameOver(Context context);

    void playResult(Context context, int score, Bundle states);
}
