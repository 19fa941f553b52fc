/*
 * Checks how configured loot strings become loot entries. parse sets LootConfig.ITEMS, asks
 * getLootEntries for the result and flattens it to text, and three tests compare that text. The
 * first test instead writes the config file to disk and fills a real block from it. ITEMS is
 * static shared state, so each test sets it before reading.
 */
package net.telsarix.pwicloot;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.telsarix.pwicloot.config.LootConfig;
import net.telsarix.pwicloot.config.LootConfig.LootEntry;

import org.junit.jupiter.api.Test;

class LootConfigTest {
    /**
     * A group entry is prefixed "group " and getItems prints as a bracketed list, so
     * "minecraft:diamond" gives "[1 minecraft:diamond]; ".
     */
    static String parse(String... items) {
        LootConfig.ITEMS.set(List.of(items));
        StringBuilder parsed = new StringBuilder();
        for (LootEntry entry : LootConfig.getLootEntries(new Random())) {
            parsed.append(entry.isGroup() ? "group " : "").append(entry.getItems()).append("; ");
        }
        return parsed.toString();
    }

    @Test
    void theLootBlockFillsFromTheListInTheConfigFile() throws Exception {
        // The file is written before the world starts, so loading the mod in start() reads these
        // two entries instead of the defaults that PwicLootTest sees.
        Files.createDirectories(Path.of("config"));
        Files.writeString(Path.of("config", "pwicloot-common.toml"),
                "[loot_block]\nitems = [\"minecraft:emerald@4\", \"[minecraft:stick@2, minecraft:poppy]\"]\n");
        // An anonymous subclass is needed because WorldTest is abstract. Its @BeforeEach does not
        // run for this class, which does not extend it, so start() is called by hand.
        WorldTest world = new WorldTest() { };
        world.start();
        world.lootBlock().initialize(18);
        String held = WorldTest.contents(world.lootBlock());
        assertTrue(held.matches("(\\d+: (4 minecraft:emerald|2 minecraft:stick|1 minecraft:poppy); )+"), held);
        // A group fills its items together, so stick and poppy appear both or neither.
        assertEquals(held.contains("stick"), held.contains("poppy"), held);
    }

    @Test
    void itemsTakeAFixedOrInclusiveRangedCount() {
        assertEquals("[1 minecraft:diamond]; [3 minecraft:gold_ingot]; ", parse("minecraft:diamond", "minecraft:gold_ingot@3"));
        Set<String> counts = new HashSet<>();
        // 200 random draws make it very likely that each of 2, 3 and 4 turns up, which shows both
        // ends of 2-4 are inclusive.
        for (int i = 0; i < 200; i++) {
            counts.add(parse("minecraft:stick@2-4"));
        }
        assertEquals(Set.of("[2 minecraft:stick]; ", "[3 minecraft:stick]; ", "[4 minecraft:stick]; "), counts);
    }

    @Test
    void aGroupIsOneEntryWithACountForEachItem() {
        assertEquals("group [3 minecraft:iron_ingot, 1 minecraft:poppy]; ", parse("[minecraft:iron_ingot@3, minecraft:poppy]"));
    }

    @Test
    void badEntriesAreDroppedAndABadItemOnlyFromItsGroup() {
        // Each of these is rejected: an uppercase id, a missing namespace, an unknown item, a
        // reversed range, a zero count, and a group with no valid item.
        assertEquals("", parse("Minecraft:Diamond", "diamond", "minecraft:unknown", "minecraft:diamond@5-2",
                "minecraft:diamond@0", "[minecraft:unknown, minecraft:nothing]"));
        // Inside a group, a bad item drops out on its own and the group keeps what is left.
        assertEquals("group [1 minecraft:diamond]; ", parse("[minecraft:diamond, minecraft:unknown, bad item]"));
    }
}
