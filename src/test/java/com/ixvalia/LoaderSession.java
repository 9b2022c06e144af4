package com.ixvalia;

import net.fabricmc.loader.stub.Loader;
import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/** Boots the loader stand-in, so that test classes are loaded through it with the mixins applied. */
public class LoaderSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Thread.currentThread().setContextClassLoader(Loader.boot());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
