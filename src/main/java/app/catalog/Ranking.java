/*
 * Holds shared libGDX colours, one per map pointer kind, each built from a packed RGBA8888 int
 * with full alpha.
 */
package app.catalog;

import com.badlogic.gdx.graphics.Color;

/**
 * The tint of each kind of map pointer in ItemCatalog, one distinct colour per kind.
 */
public class Ranking {
    /**
     * libGDX Color is mutable, so changing one of these static instances changes it for every
     * reader; callers that need another tint take a copy.
     */
    public static final Color season = new Color(0xf2b705ff);
    public static final Color championship = new Color(0x1e88e5ff);
    public static final Color rare = new Color(0x8e24aaff);
    public static final Color legendary = new Color(0xff6f00ff);
    public static final Color video = new Color(0xe53935ff);
    public static final Color skiing = new Color(0x43a047ff);
    public static final Color skiingCoach = new Color(0x00897bff);
    public static final Color shootingCoach = new Color(0x6d4c41ff);
    public static final Color physio = new Color(0xd81b60ff);
    public static final Color shooting = new Color(0x546e7aff);
    public static final Color arena = new Color(0x3949abff);
    public static final Color challenge = new Color(0xc0ca33ff);
}
