/*
 * Builds a fixed, in-memory table of entries, each pairing a type and a level with an x,y
 * position, a Color taken from fields of Ranking, and a label. All data is written by the
 * ItemCatalog constructor, which appends entries in a set order to the public items list; nothing
 * else in the class adds to it. Item's constructor is private, so only this class can create
 * entries. The two nested enums exist only so the constructor can turn their constant names into
 * the type and label strings an Item carries. Each new catalog builds its own list of the same
 * entries.
 */
package app.catalog;

import static app.catalog.ItemCatalog.ItemKind.*;
import static app.catalog.ItemCatalog.ItemType.*;

import com.badlogic.gdx.graphics.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state beyond items; creating two catalogs gives two independent lists with equal
 * contents but distinct Item objects.
 */
public class ItemCatalog {

    /**
     * Entries sit in insertion order, not sorted by type or level, so a position in the list says
     * nothing about level: index 1 is SEASON level 6 and index 7 is SEASON level 1. Final fixes
     * only the reference; code holding the catalog can still add or remove entries.
     */
    public final List<Item> items = new ArrayList<>();

    /**
     * Appends entries in groups, one ItemType per group. In the data below a pair of type and
     * level matches exactly one entry, while levels such as 1 or 200 repeat across types, so a
     * lookup must match both.
     */
    public ItemCatalog() {
        // SEASON entries cover levels 0 to 83 once each, out of level order at the start, and many
        // reuse a position: levels 0 and 48 both sit at 2054, 513, and levels 4 and 22 both at
        // 3829, 417. All take Ranking.season as icon and CUP as label.
        items.add(new Item(SEASON, 0, 2054f, 513f, Ranking.season, CUP));
        items.add(new Item(SEASON, 6, 316f, 526f, Ranking.season, CUP));
        items.add(new Item(SEASON, 7, 1010f, 614f, Ranking.season, CUP));
        items.add(new Item(SEASON, 3, 3258f, 397f, Ranking.season, CUP));
        items.add(new Item(SEASON, 4, 3829f, 417f, Ranking.season, CUP));
        items.add(new Item(SEASON, 5, 3497f, 373f, Ranking.season, CUP));
        items.add(new Item(SEASON, 2, 2065f, 489f, Ranking.season, CUP));
        items.add(new Item(SEASON, 1, 2149f, 593f, Ranking.season, CUP));
        items.add(new Item(SEASON, 8, 199f, 752f, Ranking.season, CUP));
        items.add(new Item(SEASON, 9, 1933f, 489f, Ranking.season, CUP));
        items.add(new Item(SEASON, 10, 1899f, 487f, Ranking.season, CUP));
        items.add(new Item(SEASON, 11, 1903f, 489f, Ranking.season, CUP));
        items.add(new Item(SEASON, 12, 2061f, 572f, Ranking.season, CUP));
        items.add(new Item(SEASON, 13, 2026f, 533f, Ranking.season, CUP));
        items.add(new Item(SEASON, 14, 2031f, 611f, Ranking.season, CUP));
        items.add(new Item(SEASON, 15, 2047f, 520f, Ranking.season, CUP));
        items.add(new Item(SEASON, 16, 2009f, 510f, Ranking.season, CUP));
        items.add(new Item(SEASON, 17, 1978f, 512f, Ranking.season, CUP));
        items.add(new Item(SEASON, 18, 2020f, 514f, Ranking.season, CUP));
        items.add(new Item(SEASON, 19, 2138f, 610f, Ranking.season, CUP));
        items.add(new Item(SEASON, 20, 320f, 783f, Ranking.season, CUP));
        items.add(new Item(SEASON, 21, 2108f, 897f, Ranking.season, CUP));
        items.add(new Item(SEASON, 22, 3829f, 417f, Ranking.season, CUP));
        items.add(new Item(SEASON, 23, 2894f, 847f, Ranking.season, CUP));
        items.add(new Item(SEASON, 24, 2613f, 430f, Ranking.season, CUP));
        items.add(new Item(SEASON, 25, 2409f, 692f, Ranking.season, CUP));
        items.add(new Item(SEASON, 26, 2845f, 729f, Ranking.season, CUP));
        items.add(new Item(SEASON, 27, 316f, 526f, Ranking.season, CUP));
        items.add(new Item(SEASON, 28, 320f, 783f, Ranking.season, CUP));
        items.add(new Item(SEASON, 29, 1010f, 614f, Ranking.season, CUP));
        items.add(new Item(SEASON, 30, 199f, 752f, Ranking.season, CUP));
        items.add(new Item(SEASON, 31, 2049f, 863f, Ranking.season, CUP));
        items.add(new Item(SEASON, 32, 2092f, 838f, Ranking.season, CUP));
        items.add(new Item(SEASON, 33, 2118f, 947f, Ranking.season, CUP));
        items.add(new Item(SEASON, 34, 2099f, 881f, Ranking.season, CUP));
        items.add(new Item(SEASON, 35, 2613f, 430f, Ranking.season, CUP));
        items.add(new Item(SEASON, 36, 2247f, 409f, Ranking.season, CUP));
        items.add(new Item(SEASON, 37, 2209f, 556f, Ranking.season, CUP));
        items.add(new Item(SEASON, 38, 1965f, 496f, Ranking.season, CUP));
        items.add(new Item(SEASON, 39, 1899f, 487f, Ranking.season, CUP));
        items.add(new Item(SEASON, 40, 3497f, 373f, Ranking.season, CUP));
        items.add(new Item(SEASON, 41, 2845f, 729f, Ranking.season, CUP));
        items.add(new Item(SEASON, 42, 2268f, 560f, Ranking.season, CUP));
        items.add(new Item(SEASON, 43, 2056f, 510f, Ranking.season, CUP));
        items.add(new Item(SEASON, 44, 199f, 752f, Ranking.season, CUP));
        items.add(new Item(SEASON, 45, 2894f, 780f, Ranking.season, CUP));
        items.add(new Item(SEASON, 46, 2065f, 489f, Ranking.season, CUP));
        items.add(new Item(SEASON, 47, 2118f, 947f, Ranking.season, CUP));
        items.add(new Item(SEASON, 48, 2054f, 513f, Ranking.season, CUP));
        items.add(new Item(SEASON, 49, 2026f, 533f, Ranking.season, CUP));
        items.add(new Item(SEASON, 50, 2383f, 886f, Ranking.season, CUP));
        items.add(new Item(SEASON, 51, 2092f, 838f, Ranking.season, CUP));
        items.add(new Item(SEASON, 52, 2191f, 961f, Ranking.season, CUP));
        items.add(new Item(SEASON, 53, 2493f, 944f, Ranking.season, CUP));
        items.add(new Item(SEASON, 54, 2099f, 881f, Ranking.season, CUP));
        items.add(new Item(SEASON, 55, 2020f, 514f, Ranking.season, CUP));
        items.add(new Item(SEASON, 56, 2108f, 897f, Ranking.season, CUP));
        items.add(new Item(SEASON, 57, 2138f, 610f, Ranking.season, CUP));
        items.add(new Item(SEASON, 58, 2894f, 847f, Ranking.season, CUP));
        items.add(new Item(SEASON, 59, 3258f, 397f, Ranking.season, CUP));
        items.add(new Item(SEASON, 60, 2149f, 593f, Ranking.season, CUP));
        items.add(new Item(SEASON, 61, 2191f, 961f, Ranking.season, CUP));
        items.add(new Item(SEASON, 62, 2009f, 510f, Ranking.season, CUP));
        items.add(new Item(SEASON, 63, 2061f, 572f, Ranking.season, CUP));
        items.add(new Item(SEASON, 64, 1933f, 489f, Ranking.season, CUP));
        items.add(new Item(SEASON, 65, 1903f, 489f, Ranking.season, CUP));
        items.add(new Item(SEASON, 66, 2047f, 520f, Ranking.season, CUP));
        items.add(new Item(SEASON, 67, 2049f, 863f, Ranking.season, CUP));
        items.add(new Item(SEASON, 68, 2383f, 886f, Ranking.season, CUP));
        items.add(new Item(SEASON, 69, 2845f, 729f, Ranking.season, CUP));
        items.add(new Item(SEASON, 70, 3497f, 373f, Ranking.season, CUP));
        items.add(new Item(SEASON, 71, 1010f, 614f, Ranking.season, CUP));
        items.add(new Item(SEASON, 72, 2613f, 430f, Ranking.season, CUP));
        items.add(new Item(SEASON, 73, 2247f, 409f, Ranking.season, CUP));
        items.add(new Item(SEASON, 74, 2383f, 886f, Ranking.season, CUP));
        items.add(new Item(SEASON, 75, 2191f, 961f, Ranking.season, CUP));
        items.add(new Item(SEASON, 76, 1978f, 512f, Ranking.season, CUP));
        items.add(new Item(SEASON, 77, 2031f, 611f, Ranking.season, CUP));
        items.add(new Item(SEASON, 78, 2493f, 944f, Ranking.season, CUP));
        items.add(new Item(SEASON, 79, 2092f, 838f, Ranking.season, CUP));
        items.add(new Item(SEASON, 80, 1899f, 487f, Ranking.season, CUP));
        items.add(new Item(SEASON, 81, 2118f, 947f, Ranking.season, CUP));
        items.add(new Item(SEASON, 82, 2894f, 847f, Ranking.season, CUP));
        items.add(new Item(SEASON, 83, 320f, 783f, Ranking.season, CUP));

        // The local type is reassigned before each group below and every add uses whatever value
        // it holds at that point, so a group added without its own assignment would be filed under
        // the previous type.
        ItemType type = CHAMPIONSHIP_EUROPE;
        // Championship, skill, video and quest entries use fixed levels between 150 and 172 rather
        // than counting from 1, with one entry per type.
        items.add(new Item(type, 170, 2138f, 610f, Ranking.championship, EUROPE));
        type = CHAMPIONSHIP_WORLD;
        items.add(new Item(type, 171, 2065f, 489f, Ranking.championship, GLOBE));
        type = CHAMPIONSHIP_WINTER;
        items.add(new Item(type, 172, 3258f, 397f, Ranking.championship, FLAKE));

        type = SKILL_FOR_FAME_RARE;
        items.add(new Item(type, 150, 1729f, 534f, Ranking.rare, SKILL));
        type = SKILL_FOR_FAME_LEGENDARY;
        items.add(new Item(type, 151, 1270f, 760f, Ranking.legendary, SKILL));

        type = VIDEO_AD_REWARD;
        items.add(new Item(type, 160, 1750f, 748f, Ranking.video, VIDEO));

        // The two quest entries take their icons from Ranking.rare and Ranking.skiing, the same
        // fields used by the rare skill entry and the ski equipment group.
        type = DAILY_QUEST;
        items.add(new Item(type, 155, 1882f, 860f, Ranking.rare, DAILY));
        type = MONTHLY_QUEST;
        items.add(new Item(type, 156, 1720f, 1014f, Ranking.skiing, DAY));

        // Coach entries number levels 1 to 5 within each coach type, so the same level appears
        // under SKIING_COACH and SHOOTING_COACH and only the type string tells them apart.
        type = SKIING_COACH;
        items.add(new Item(type, 1, 1824f, 690f, Ranking.skiingCoach, COACH));
        items.add(new Item(type, 2, 2408f, 806f, Ranking.skiingCoach, COACH));
        items.add(new Item(type, 3, 2066f, 736f, Ranking.skiingCoach, COACH));
        items.add(new Item(type, 4, 2482f, 628f, Ranking.skiingCoach, COACH));
        items.add(new Item(type, 5, 578f, 877f, Ranking.skiingCoach, COACH));

        type = SHOOTING_COACH;
        items.add(new Item(type, 1, 3277f, 807f, Ranking.shootingCoach, COACH));
        items.add(new Item(type, 2, 561f, 425f, Ranking.shootingCoach, COACH));
        items.add(new Item(type, 3, 2220f, 448f, Ranking.shootingCoach, COACH));
        items.add(new Item(type, 4, 1965f, 646f, Ranking.shootingCoach, COACH));
        items.add(new Item(type, 5, 2335f, 1028f, Ranking.shootingCoach, COACH));

        // Both enums declare PHYSIO and both are imported statically on demand, so the bare name
        // would be ambiguous and fail to compile; each use here names its enum.
        type = ItemType.PHYSIO;
        items.add(new Item(type, 1, 1622f, 421f, Ranking.physio, ItemKind.PHYSIO));
        items.add(new Item(type, 2, 3384f, 670f, Ranking.physio, ItemKind.PHYSIO));
        items.add(new Item(type, 3, 3914f, 600f, Ranking.physio, ItemKind.PHYSIO));
        items.add(new Item(type, 4, 1842f, 467f, Ranking.physio, ItemKind.PHYSIO));

        // Equipment levels run 1 to 3 for both the ski and the shooting group.
        type = SKIING_EQUIP;
        items.add(new Item(type, 1, 2271f, 622f, Ranking.skiing, SKIS));
        items.add(new Item(type, 2, 2479f, 841f, Ranking.skiing, SKIS));
        items.add(new Item(type, 3, 496f, 690f, Ranking.skiing, SKIS));
        type = SHOOTING_EQUIP;
        items.add(new Item(type, 1, 1786f, 468f, Ranking.shooting, GUN));
        items.add(new Item(type, 2, 745f, 666f, Ranking.shooting, GUN));
        items.add(new Item(type, 3, 1663f, 666f, Ranking.shooting, GUN));

        // Happiness entries run levels 1 to 20 and all use Ranking.championship as icon. Level 18
        // repeats the position of level 4 (1564, 383) and the SAILBOAT label of level 15, so
        // neither position nor label alone identifies a happiness entry.
        type = HAPPINESS;
        items.add(new Item(type, 1, 3023f, 516f, Ranking.championship, PHONE));
        items.add(new Item(type, 2, 3566f, 576f, Ranking.championship, LAPTOP));
        items.add(new Item(type, 3, 2068f, 382f, Ranking.championship, SCOOTER));
        items.add(new Item(type, 4, 1564f, 383f, Ranking.championship, POOL));
        items.add(new Item(type, 5, 175f, 510f, Ranking.championship, HOMECINEMA));
        items.add(new Item(type, 6, 2207f, 689f, Ranking.championship, PINBALL));
        items.add(new Item(type, 7, 1713f, 387f, Ranking.championship, APARTMENT));
        items.add(new Item(type, 8, 1831f, 542f, Ranking.championship, SMALLCAR));
        items.add(new Item(type, 9, 803f, 410f, Ranking.championship, WATCH));
        items.add(new Item(type, 10, 439f, 391f, Ranking.championship, MOTOR));
        items.add(new Item(type, 11, 961f, 703f, Ranking.championship, CREDITCARD));
        items.add(new Item(type, 12, 1905f, 381f, Ranking.championship, HOUSE));
        items.add(new Item(type, 13, 2431f, 883f, Ranking.championship, SAUNA));
        items.add(new Item(type, 14, 1117f, 666f, Ranking.championship, COTTAGE));
        items.add(new Item(type, 15, 2701f, 498f, Ranking.championship, SAILBOAT));
        items.add(new Item(type, 16, 2660f, 973f, Ranking.championship, SHALET));
        items.add(new Item(type, 17, 662f, 462f, Ranking.championship, SPORTCAR));
        items.add(new Item(type, 18, 1564f, 383f, Ranking.championship, SAILBOAT));
        items.add(new Item(type, 19, 2152f, 381f, Ranking.championship, VILLA));
        items.add(new Item(type, 20, 161f, 439f, Ranking.championship, PLANE));

        // From here each arena or challenge type has a single entry at level 200, so the type
        // alone selects it.
        type = ARENA_SPRINT;
        items.add(new Item(type, 200, 1047f, 833f, Ranking.arena, ARENA));
        type = ARENA_INDIVIDUAL;
        items.add(new Item(type, 200, 945f, 546f, Ranking.arena, ARENAPERSON));

        type = LEGEND_CHALLENGE;
        items.add(new Item(type, 200, 2191f, 825f, Ranking.legendary, LAUREL));

        type = SHOOTING_CHALLENGE;
        items.add(new Item(type, 200, 1763f, 635f, Ranking.shooting, TARGET));

        type = CHALLENGE_10KM;
        items.add(new Item(type, 200, 2726f, 847f, Ranking.challenge, STOPWATCH));
        type = CHALLENGE_15KM;
        items.add(new Item(type, 200, 2436f, 984f, Ranking.challenge, STOPWATCHPERSON));
        type = CHALLENGE_20KM;
        items.add(new Item(type, 200, 1159f, 992f, Ranking.challenge, SKIINGSTOPWATCH));

        // The last entry takes Ranking.physio, the same icon field as the physio group, with its
        // own label H24PERSON.
        type = DAILY_CHALLENGE_INDIVIDUAL;
        items.add(new Item(type, 200, 2233f, 770f, Ranking.physio, H24PERSON));
    }

    /**
     * Only name() of these constants reaches an Item. Renaming a constant changes the type
     * string that callers see and compare against.
     */
    enum ItemType {
        /**
         * Declaration order and ordinal() play no part in the catalog; entries follow the
         * constructor's call order.
         */
        SEASON, SHOOTING_COACH, SKIING_COACH, PHYSIO, SKILL_FOR_FAME_LEGENDARY, SKILL_FOR_FAME_RARE,
        DAILY_QUEST, MONTHLY_QUEST, SKIING_EQUIP, SHOOTING_EQUIP, VIDEO_AD_REWARD, HAPPINESS,
        CHAMPIONSHIP_EUROPE, CHAMPIONSHIP_WORLD, CHAMPIONSHIP_WINTER, ARENA_SPRINT, ARENA_INDIVIDUAL,
        LEGEND_CHALLENGE,
        SHOOTING_CHALLENGE, CHALLENGE_10KM, CHALLENGE_15KM, CHALLENGE_20KM,
        DAILY_CHALLENGE_INDIVIDUAL
    }

    /**
     * As with ItemType, only name() is kept. Renaming a constant changes label. Several
     * happiness entries may share one kind.
     */
    enum ItemKind {
        SAILBOAT, COACH, CUP, GUN, PHONE, PHYSIO, PLANE, SKIS, VIDEO, GLOBE, EUROPE, FLAKE, DAILY,
        LAPTOP, SCOOTER, POOL, HOMECINEMA, PINBALL, APARTMENT, WATCH, MOTOR, CREDITCARD, HOUSE,
        SMALLCAR, SHALET, SPORTCAR, VILLA, SAUNA, COTTAGE, LAUREL, SKILL, STOPWATCH,
        TARGET, ARENA, ARENAPERSON, STOPWATCHPERSON, DAY, H24PERSON, SKIINGSTOPWATCH
    }

    /**
     * Every field is final and assigned once by the private constructor, which only ItemCatalog
     * can call.
     */
    public static class Item {
        /**
         * Holds ItemType.name(), for example "SKIING_COACH", so comparisons against it are string
         * comparisons and need equals rather than ==.
         */
        public final String type;
        /**
         * Meaning depends on type: a rank inside the SEASON (0 to 83), coach, physio, equipment
         * and happiness groups, and a fixed value for the single-entry types.
         */
        public final int level;
        /**
         * The float literals passed in are boxed to Float here. Comparing two x values with ==
         * compares references, not values.
         */
        public final Float x;
        /**
         * Every call in this file passes a literal, so y, like x, is never null.
         */
        public final Float y;
        /**
         * Stored by reference: items built from the same Ranking field hold the same Color object,
         * and since libGDX Color is mutable, changing its components through one item changes it
         * for the others.
         */
        public final Color icon;
        /**
         * Holds ItemKind.name(), for example "CUP"; several entries carry the same label, so it is
         * not a key.
         */
        public final String label;

        /**
         * x and y are declared Float, so the float literals in the constructor calls are boxed on
         * entry; type and kind are dereferenced, so null for either would throw
         * NullPointerException.
         */
        private Item(ItemType type, int level, Float x, Float y, Color icon, ItemKind kind) {
            this.type = type.name();
            this.level = level;
            this.x = x;
            this.y = y;
            this.icon = icon;
            this.label = kind.name();
        }
    }

}
