/*
 * Holds asset paths relative to the app's assets folder for the floating menu images, the gift
 * screen buttons and background, and the background music, plus one key string.
 * MusicPlayController opens MUSIC_FILE_NAME and copies it to internal storage before playback.
 */
package com.solmero.vivosdk.extra;

public class Consts {

    //游戏浮点景
    public static final String MOB_GAME_BG = "oppoRes/floatView/menu_bg.png";
    public static final String MOB_GAME_MOREGAME = "oppoRes/floatView/btn_moregames.png";
    public static final String MOB_GAME_AUTH = "oppoRes/floatView/btn_auth.png";
    public static final String MOB_GAME_LOGO = "oppoRes/floatView/game_logo.png";

    public static final String OPPO_INSTALL_PACKAGE_NAME = "oppoInstallPackageName";
    //礼品界面
    public static final String BTN_GIFT_CANNEL = "oppoRes/giftView/btn_cancel.png";
    public static final String BTN_GIFT_OK = "oppoRes/giftView/btn_receive.png";
    public static final String GIFT_REWARD_BG = "oppoRes/giftView/gift_reward_bg.png";

    //背景音乐
    public static final String MUSIC_FILE_NAME = "oppoRes/music/bgmusic.wav";

}
