/*
 * Fabric entry point whose initialization only logs one startup message through the logger named
 * by the mod id.
 */
package com.ixvalia;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IxvaLiaMod implements ModInitializer {
    public static final String MOD_ID = "ixvalia";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Passive Mobs Proximity Exploder initialized! Be careful around those cows...");
    }
}
