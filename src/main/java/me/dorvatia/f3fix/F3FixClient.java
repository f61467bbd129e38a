package me.dorvatia.f3fix;

import me.dorvatia.f3fix.debug.F3Entries;
import me.dorvatia.f3fix.debug.HudLineConfig;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class F3FixClient implements ClientModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("f3-fix");

    @Override
    public void onInitializeClient() {
        // Register every known F3 line, then load the user's layout.
        F3Entries.init();
        HudLineConfig.load();
    }
}
