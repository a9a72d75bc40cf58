/*
 * Process-wide singleton that loads the player's PlayerFactoryConfig once and caches it.
 * loadConfig reads the first line of the app-private file "valnora_options" as JSON through Gson.
 * If the file is absent, cannot be read, or its content parses to null, a default
 * PlayerFactoryConfig is cached instead. Later calls then return the same object without touching
 * the file.
 */
package app.valnora.config;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.plugin.PlayerFactoryConfig;

public final class PlayerFactory {
    public static final Companion Companion = new Companion();
    private PlayerFactoryConfig cachedConfig;

    @Nullable
    public final PlayerFactoryConfig loadConfig(@NotNull Context c) {
        if (cachedConfig == null) {
            File file = new File(c.getFilesDir(), "valnora_options");
            if (file.exists()) {
                try {
                    InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file));
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    // Only the first line is read, so the JSON must sit on a single line; an empty
                    // file gives null here.
                    String jsonString = bufferedReader.readLine();
                    bufferedReader.close();
                    cachedConfig = new Gson().fromJson(jsonString, PlayerFactoryConfig.class);
                    Log.i("ValnoraConfigManager", "loaded valnora config from file");
                } catch (Exception e) {
                    // Failures are only logged; cachedConfig stays null and is replaced by the
                    // default below, so the file is not read again on later calls.
                    Log.wtf("ValnoraConfigManager", "exception when loading config to file: " + e.toString());
                }
            }
        }
        if (cachedConfig == null) cachedConfig = new PlayerFactoryConfig();
        return cachedConfig;
    }

    private PlayerFactory() {

    }

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final PlayerFactory getInstance() {
            // Delegates to the holder, whose static field is created when that class is first
            // loaded, giving one shared instance.
            return SingletonHolder.INSTANCE.getInstance();
        }
    }

    private static final class SingletonHolder {
        public static final SingletonHolder INSTANCE = new SingletonHolder();

        @NotNull
        private static final PlayerFactory instance = new PlayerFactory();

        @NotNull
        public final PlayerFactory getInstance() {
            return instance;
        }
    }
}
