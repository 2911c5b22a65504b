/*
 * Bound service that owns one MediaPlayer and exposes it to clients through the local MusicBind
 * binder. playMusicForSrc replaces the player with a new looping one on the music stream for the
 * given Uri, and playMusic and pauseMusic start or pause whichever player is current. The new
 * player is created with MusicPlayController's stored Context, so the controller must have run
 * init first. onDestroy releases the current player.
 */
package com.solmero.vivosdk.server;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;

import com.solmero.vivosdk.control.MusicPlayController;

import java.io.IOException;

public class MusicPlayService extends Service {

        private MusicBind mBind;
        /**
         * Replaced by playMusicForSrc, so code holding an earlier reference may be holding a
         * released player.
         */
        public MediaPlayer mMediaPlayer;

        @Override
        public void onCreate() {
            super.onCreate();

            mBind = new MusicBind();
            // Starts with no data source; calling start in that state throws, and playMusic
            // catches the exception and ignores it.
            mMediaPlayer = new MediaPlayer();

        }

        @Override
        public IBinder onBind(Intent intent) {
            return mBind;
        }

        @Override
        public void onDestroy() {
            mMediaPlayer.release();
            super.onDestroy();
        }

        //实现一个Binder类
        public class MusicBind extends android.os.Binder {

            //启动音乐
            public void playMusic() {
                try {
                    // The isPlaying check keeps start from being called again on a player that is
                    // already running.
                    if ( !mMediaPlayer.isPlaying() ) {
                        mMediaPlayer.start();
                    }
                } catch (Exception e) {

                }

            }

            //暂停音乐
            public void pauseMusic() {
                try {
                    if (mMediaPlayer.isPlaying() ) {
                        mMediaPlayer.pause();
                    }
                } catch (Exception e) {
                    try {
                        mMediaPlayer.prepare();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            //播放音乐
            /**
             * @param musicUri 需要播放的文件Uri
             */
            public void playMusicForSrc(Uri musicUri) {

                // The old player is stopped, reset and released before it is replaced, which frees
                // its native resources.
                mMediaPlayer.stop();
                mMediaPlayer.reset();
                mMediaPlayer.release();
                // MediaPlayer.create returns a player that is already prepared.
                mMediaPlayer = MediaPlayer.create(MusicPlayController.getInstance().mContext, musicUri);

                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Looping makes the track restart at its end without any callback.
                mMediaPlayer.setLooping(true);
                mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mMediaPlayer.start();
                    }
                });

            }

            /*
             *返回一个boolean数据，表示播放器的状态
             *如果正在播放返回true
             *其他情况返回false (例如播放暂停，播放停止，等......)
             */
            public boolean isPlaying() {
                return mMediaPlayer.isPlaying();
            }

            /*
             *返回一个int值，表示播放音乐文件的时长。（以毫秒计）
             */
            public int getMusicDuration() {
                return mMediaPlayer.getDuration();
            }

            /*
             * 释放播放器
             */
            public void release() {
                // Called from the controller's onDestroy before the service is unbound and
                // stopped.
                mMediaPlayer.release();
            }

        }
}
