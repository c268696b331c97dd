package renvolix;

public final class PlayerSetupRunnable implements Runnable {
    public final AdPlayer this$0;

    public PlayerSetupRunnable(AdPlayer this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void run() {
        AdPlayer adPlayer = this.this$0;
        if (AdPlayer.getPlayer(adPlayer) == null) {
            try {
                AdPlayer.setPlayer(adPlayer, new MediaPlayerOwner());
            } catch (Throwable throwable) {
                com.bytedance.sdk.openadsdk.fpz.rz.kgy(throwable,
                        "",
                        "", "", 261);
                throwable.getMessage();
            }
            if (AdPlayer.getPlayer(adPlayer) != null) {
                AdPlayer.getPlayer(adPlayer);
                AdPlayer.setPlayerTag(adPlayer, "0");
                ((MediaPlayerBase) AdPlayer.getPlayer(adPlayer)).owner = adPlayer;
                ((MediaPlayerBase) AdPlayer.getPlayer(adPlayer)).host = adPlayer;
                ((MediaPlayerBase) AdPlayer.getPlayer(adPlayer)).target = adPlayer;
                ((MediaPlayerBase) AdPlayer.getPlayer(adPlayer)).parent = adPlayer;
                ((MediaPlayerBase) AdPlayer.getPlayer(adPlayer)).delegate = adPlayer;
                ((MediaPlayerBase) AdPlayer.getPlayer(adPlayer)).holder = adPlayer;
                ((MediaPlayerBase) AdPlayer.getPlayer(adPlayer)).source = adPlayer;
                try {
                    ((MediaPlayerOwner) AdPlayer.getPlayer(adPlayer)).mediaPlayer.setLooping(false);
                } catch (Throwable throwable2) {
                    com.bytedance.sdk.openadsdk.fpz.rz.kgy(throwable2,
                            "",
                            "", "", 278);
                }
                AdPlayer.setPrepared(adPlayer, false);
            }
        }
    }
}
