package cn.ralmevex.entranceguard;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.tencent.smtt.sdk.QbSdk;

import org.greenrobot.greendao.database.Database;

import cn.ralmevex.entranceguard.greendao.gen.DaoMaster;
import cn.ralmevex.entranceguard.greendao.gen.DaoSession;

/**
 * The app: sets up the libraries at start and holds the local database.
 */
public class BaseApplication extends Application {

    private static final String DB_NAME = "entrance_guard.db";

    /**
     * True once the start-up below, the ad platform's included, has finished; the home banner asks
     * for its ad only then.
     */
    public static boolean initSuccess = false;

    private static BaseApplication instance;
    private DaoSession daoSession;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        initFresco();
        initGreenDao();
        // The X5 web core is set up by S7udi0Activity, and the ad SDK needs no set-up of its own.
        initSuccess = true;
    }

    /**
     * Fresco with its native code off: Java memory chunks and no native transcoder or SoLoader.
     */
    private void initFresco() {
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true)
                .build();
        Fresco.initialize(this, config, null, false);
    }

    private void initGreenDao() {
        Database db = new DaoMaster.DevOpenHelper(this, DB_NAME).getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * At logout: drops what the user's session left in the caches, the web pages' cache and
     * cookies (the pages are opened with the user's token) and the images, the avatar among them.
     */
    public void clearCache() {
        QbSdk.clearAllWebViewCache(this, true);
        Fresco.getImagePipeline().clearCaches();
    }
}
