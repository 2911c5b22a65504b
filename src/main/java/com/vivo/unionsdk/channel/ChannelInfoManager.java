/*
 * Obtains a channel string, either from SdkStorage or by reading it with ChannelReader, saves it,
 * reports it to the server, and hands it to callers after verification. Callers queue in a Vector
 * until a result is ready. A ChannelResultTask posted to the main thread then calls every queued
 * callback and empties the queue. Requests that arrive before the read finishes only wait, and
 * onReadResult starts verification when any are waiting. Once ChannelVerifier accepts the channel,
 * verifyMode 1 lets later requests get the stored result without another check. init must be
 * called first, since the other steps use its Context.
 */
package com.vivo.unionsdk.channel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.unionsdk.SdkStorage;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.SendChannelInfoCommand;
import com.vivo.unionsdk.manager.SdkManager;
import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.utils.LogUtil;

import java.util.List;
import java.util.Vector;

public class ChannelInfoManager implements ChannelInfoCallback {
   String channelInfo;
   Context context;
   /**
    * 0 means not yet accepted and 1 means accepted; init restores it from SdkStorage when a stored
    * channel exists.
    */
   int verifyMode = 0;
   /**
    * The value handed to callbacks; it stays null unless the verifier returns code 0 or init
    * restores a verified channel.
    */
   private String pendingChannel = null;
   /**
    * Bound to the main Looper, so callbacks run on the main thread whichever thread requested or
    * verified.
    */
   private Handler mainHandler = new Handler(Looper.getMainLooper());
   /**
    * A Vector because callbacks are added from the caller's thread and removed on the main thread.
    */
   List<ChannelInfoCallback> callbacks = new Vector<>();
   /**
    * False until a channel is found in storage or the read result arrives; until then requests
    * only queue.
    */
   private boolean channelReady;

   private ChannelInfoManager() {
   }

   public static ChannelInfoManager getInstance() {
      return SingletonHolder.instance;
   }

   public void init(Context context) {
      this.context = context.getApplicationContext();
      this.channelInfo = SdkStorage.getInstance(this.context).getChannelInfo();
      // An empty stored value hands this object to ChannelReader as its callback, and the result
      // arrives in onReadResult. A stored value marks the channel ready at once and restores
      // verifyMode, and with verifyMode 1 the stored channel as the verified one.
      if (TextUtils.isEmpty(this.channelInfo)) {
         ChannelReader.read(this.context, this);
      } else {
         this.channelReady = true;
         this.verifyMode = SdkStorage.getInstance(this.context).getVerifyMode();
         this.pendingChannel = this.verifyMode == 1 ? this.channelInfo : null;
      }

   }

   public String getChannelInfo() {
      return this.channelInfo;
   }

   /**
    * Before the channel is ready the callback just waits. When ready and verified, the stored
    * result is posted. When ready but not verified, each request starts its own verification. A
    * callback added twice is called twice.
    */
   public void requestChannelInfo(ChannelInfoCallback callback) {
      this.callbacks.add(callback);
      if (this.channelReady) {
         if (this.verifyMode == 1) {
            this.dispatchResult(this.pendingChannel);
         } else {
            this.verifyChannel();
         }
      } else {
         LogUtil.log("ChannelInfoManager", "getCpChannelInfo, wait for channel read result");
      }

   }

   @Override
   public void onReadResult(String source) {
      LogUtil.log("ChannelInfoManager", "onReadResult, need verify=" + this.callbacks.size());
      this.channelReady = true;
      this.channelInfo = source;
      // Saving lets the next init take the stored branch and skip reading.
      SdkStorage.getInstance(this.context).saveChannelInfo(source);
      // The channel is reported to the server even when no callback is waiting.
      this.sendToServer();
      if (this.callbacks.size() > 0) {
         this.verifyChannel();
      }

   }

   private void sendToServer() {
      // Skipped for an empty channel or when server commands are disabled in SdkManager.
      if (!TextUtils.isEmpty(channelInfo) && !SdkManager.getInstance().isServerCommandDisabled()) {
         SendChannelInfoCommand command = new SendChannelInfoCommand();
         command.setParams(channelInfo);
         CommandClient.getInstance().sendCommandToServer(this.context.getPackageName(), command);
         LogUtil.log("ChannelInfoManager", "callbackToApk, channelInfo=" + channelInfo);
      }

   }

   private void verifyChannel() {
      // An empty channel is never verified; waiting callbacks get null.
      if (TextUtils.isEmpty(channelInfo)) {
         this.dispatchResult(null);
      } else {
         ChannelVerifier.verify(this.context.getPackageName(), channelInfo, new ChannelVerifyCallback(this));
      }
   }

   private void dispatchResult(String r) {
      // With no callbacks queued nothing is posted; any verifyMode and pendingChannel already set
      // still stay.
      if (this.callbacks.size() != 0) {
         // The task drains the queue when it runs, so callbacks added between this post and that
         // run also get this result.
         mainHandler.post(new ChannelResultTask(this, r));
      }
   }

   public interface ResultCallback {
      /**
       * Code 0 means the channel was accepted, and message then carries the value passed to
       * callbacks.
       */
      void onResult(int code, String message);
   }

   /**
    * Takes the verifier's answer: code 0 accepts the channel, which later requests then get without
    * another check. The pending channel, null until accepted, goes to the queued callbacks.
    */
   private static class ChannelVerifyCallback implements ResultCallback {
      private final ChannelInfoManager manager;

      ChannelVerifyCallback(ChannelInfoManager manager) {
         this.manager = manager;
      }

      @Override
      public void onResult(int code, String message) {
         LogUtil.log("ChannelInfoManager", "verify result, code=" + code);
         if (code == 0) {
            manager.verifyMode = 1;
            manager.pendingChannel = message;
         }
         manager.dispatchResult(manager.pendingChannel);
      }
   }

   /**
    * Runs on the main thread: hands the result to every queued callback and empties the queue.
    */
   private static class ChannelResultTask implements Runnable {
      private final ChannelInfoManager manager;
      private final String result;

      ChannelResultTask(ChannelInfoManager manager, String result) {
         this.manager = manager;
         this.result = result;
      }

      @Override
      public void run() {
         while (!manager.callbacks.isEmpty()) {
            manager.callbacks.remove(0).onReadResult(result);
         }
      }
   }

   private static class SingletonHolder {
      /**
       * The holder class creates the instance on first access from getInstance, and class
       * initialization makes that creation thread-safe.
       */
      private static final ChannelInfoManager instance = new ChannelInfoManager();
   }
}
