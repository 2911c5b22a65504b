/*
 * Plays a looping background track through MusicPlayService, and only when the app's manifest
 * meta-data sets "debug_music" to true. The single shared controller must get init first, because
 * init stores the Context that every later step uses and then starts and binds the service. When
 * the binding connects, the controller keeps the binder and schedules playMusic five seconds
 * later. playMusic copies the bundled asset into internal storage and hands its file Uri to the
 * service. onPause, onResume and onDestroy pass the host's lifecycle on to the service, but only
 * while the static isMusic flag is set.
 */
package com.solmero.vivosdk.control;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.solmero.GameCenter.AppUtils;
import com.solmero.vivosdk.extra.Consts;
import com.solmero.vivosdk.server.MusicPlayService;
import com.solmero.vivosdk.utils.FileUtils;
import com.solmero.vivosdk.utils.LogUtils;

import java.io.File;
import java.io.IOException;

public class MusicPlayController {
    /**
     * Created lazily by getInstance with double-checked locking, so concurrent first calls still
     * share one controller.
     */
    private static MusicPlayController mMusicController;
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected, so it is null until the
     * binding completes; the lifecycle methods check it before use.
     */
    private MusicPlayService.MusicBind musicServiceController;
    /**
     * Assigned by init; MusicPlayService also reads it to create its MediaPlayer, so init has to
     * come before any playback.
     */
    public Context mContext;

    /**
     * Static and false until init reads the meta-data flag; while it is false, onPause, onResume
     * and onDestroy do nothing.
     */
    private static boolean isMusic;
    private static String mMusicFilePath = "";
    private static final int TIMER_FOR_START_MUSIC = 0x1111;

    public static MusicPlayController getInstance() {
        if (mMusicController == null) {
            synchronized (MusicPlayController.class) {
                if (mMusicController == null) {
                    mMusicController = new MusicPlayController();
                }
            }
        }
        return mMusicController;
    }

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * constructs the controller, and that thread needs a Looper.
     */
    private Handler mTimerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TIMER_FOR_START_MUSIC) {
                playMusic();
            }
            super.handleMessage(msg);
        }
    };


    //播放背景音乐
    private void playMusic() {
        LogUtils.logger.d("[+] start play music : " + Consts.MUSIC_FILE_NAME);
        try {
            // Rebuilds the target path on each call as filesDir/music/bgmusic.wav, because the
            // service plays from a file Uri and not from an asset stream.
            mMusicFilePath = mContext.getFilesDir() + File.separator + "music" + File.separator + "bgmusic.wav";
            File file = new File(mMusicFilePath);
            if (!file.exists()) {
                // mkdir creates only the music folder, which is enough here because the directory
                // returned by getFilesDir already exists.
                file.getParentFile().mkdir();
            }
            // An IOException from opening the asset or from the copy is caught below, so playback
            // is skipped and logged rather than thrown to the caller.
            FileUtils.copyFileTo(mContext.getAssets().open(Consts.MUSIC_FILE_NAME), mMusicFilePath);

            Uri uri = Uri.fromFile(new File(mMusicFilePath));
            // Reached from the delayed task that onServiceConnected schedules, so the binder has
            // already been stored by then.
            musicServiceController.playMusicForSrc(uri);
        } catch (IOException e) {
            LogUtils.logger.d("[-] play music failure : " + e.getMessage());
            e.printStackTrace();
        }
    }

    //暂停音乐
    private void pauseMusic() {
        if (musicServiceController != null && isMusic)
            musicServiceController.pauseMusic();
    }


    public void onPause() {
        if (musicServiceController != null && isMusic)
            pauseMusic();
    }

    public void onResume() {
        if (musicServiceController != null && isMusic)
            musicServiceController.playMusic();
    }

    public void onDestroy() {
        // Skipped when music is off, because then init never started or bound the service, and
        // unbindService throws for a connection that was never bound.
        if (isMusic) {
            // Drops a still-pending delayed start so that playMusic cannot run after teardown.
            mTimerHandler.removeCallbacksAndMessages(null);
            if (musicServiceController != null)
                musicServiceController.release();
            mContext.unbindService(serviceConnection);
            mContext.stopService(new Intent(mContext, MusicPlayService.class));
        }
    }


    /**
     * Must run before any other method. A false flag leaves music off without starting the
     * service.
     */
    public void init(Context context) {
        this.mContext = context;
        try {
            //初始化背景音乐开关
            if (!AppUtils.getInstance().getMetaDataInfo(context).getBoolean("debug_music")) {
                isMusic = false;
                return;
            }
            isMusic = true;
            initServer();
        } catch (PackageManager.NameNotFoundException e) {
            // If the meta-data lookup fails, isMusic keeps its previous value and no service is
            // started.
            e.printStackTrace();
        }

    }

    //绑定服务
    private void initServer() {
        Intent music = new Intent(mContext, MusicPlayService.class);
        // Starting the service before binding keeps it alive after an unbind until stopService in
        // onDestroy stops it.
        mContext.startService(music);
        mContext.bindService(music, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {

        //服务已连接
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The cast works because the service returns its own MusicBind object from onBind,
            // which is the binder a client in the same process receives.
            musicServiceController = (MusicPlayService.MusicBind) binder;
            timerForStartMusic();

        }

        //服务已断开
        @Override
        public void onServiceDisconnected(ComponentName name) {
            musicServiceController = null;
        }
    };

    /**
     * Delays the first playMusic by 1000 * 5 = 5000 ms after the service connects.
     */
    private void timerForStartMusic() {
        mTimerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                playMusic();
            }
        }, 1000 * 5);
    }

}
