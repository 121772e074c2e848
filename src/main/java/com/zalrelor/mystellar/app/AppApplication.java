package com.zalrelor.mystellar.app;

import android.app.Application;

import app.base.router.ActivityRouter;
import app.base.task.BackgroundExecutor;
import app.event.InitializationEvent;
import app.lifecycle.ForegroundTracker;
import app.main.core.common.AppHolder;
import billing.AdsSdkHelper;
import billing.BillingManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.zalrelor.mystellar.services.PlayerService;

import org.greenrobot.eventbus.EventBus;

/**
 * Starts the app's services, then reports readiness with a sticky InitializationEvent, which the
 * launch screen waits for.
 */
public class AppApplication extends Application {
    public static AppApplication instance;

    public volatile boolean ready;
    public PlayerService playerService;
    public final DataLoader dataLoader = new DataLoader();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppHolder.getInstance().context = this;
        registerActivityLifecycleCallbacks(ActivityRouter.getInstance());
        registerActivityLifecycleCallbacks(new ForegroundTracker());
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true).build());
        AdsSdkHelper.initAds(this);
        // Billing reads the advertising id, which must not happen on the main thread.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                BillingManager.getInstance();
                ready = true;
                EventBus.getDefault().postSticky(new InitializationEvent());
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Called once the launch has gone on; the sticky event has done its work and is removed, so it
     * is not delivered again.
     */
    public void notifyReady() {
        ready = true;
        EventBus.getDefault().removeStickyEvent(InitializationEvent.class);
    }

    public PlayerService getPlayerService() {
        return playerService;
    }

    /**
     * Creates the player service on first use.
     */
    public void prepare() {
        if (playerService == null) {
            playerService = new PlayerService(this);
        }
    }

    public DataLoader getDataLoader() {
        return dataLoader;
    }

    /**
     * Loads what the main screen plays: the player service.
     */
    public class DataLoader {
        public void load() {
            prepare();
        }
    }
}
