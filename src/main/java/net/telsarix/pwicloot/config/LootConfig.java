/*
 * Declares the config list of loot strings and turns it into loot entries on demand. Each call to
 * getLootEntries rereads the list, treats bracketed strings as groups and the rest as single
 * items, and hands each item string to parseItemStack, which checks the format, looks the id up in
 * the item registry and rolls its count. Counts are rolled anew on every call, so two calls can
 * yield different stacks; strings that fail are printed to stderr and left out without stopping
 * the rest.
 */
package net.telsarix.pwicloot.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.registries.ForgeRegistries;

public class LootConfig {
    
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> ITEMS;
    
    /**
     * Matches the whole trimmed string when it begins with [ and ends with ], capturing everything
     * in between.
     */
    private static final Pattern GROUP_PATTERN = Pattern.compile("^\\[(.*)\\]$");
    /**
     * Group 1 is the lowercase namespace:path id, group 2 the optional count after @, group 3 the
     * optional upper bound after a dash; uppercase letters, dots or hyphens in the id make the
     * string fail to match.
     */
    private static final Pattern ITEM_PATTERN = Pattern.compile("^([a-z0-9_]+:[a-z0-9_/]+)(?:@(\\d+)(?:-(\\d+))?)?$");
    
    static {
        ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
        
        BUILDER.comment("Loot Block Configuration")
               .push("loot_block");
        
        ITEMS = BUILDER.comment("List of items for loot block with optional count\n" +
                                "Format: modid:item_id[@count] or @min-max for random count\n" +
                                "Group format for spawning multiple items together: [item1, item2, item3]\n" +
                                "Groups are selected as a single item but spawn all items in the group")
                      .defineList("items", 
                                Arrays.asList("minecraft:diamond", 
                                              "minecraft:gold_ingot@2-5", 
                                              "[minecraft:iron_ingot@3-5, minecraft:poppy]"),
                                o -> o instanceof String);
        
        BUILDER.pop();
        
        SPEC = BUILDER.build();
    }
    
    /**
     * Gets the list of loot entries that can spawn.
     * Each entry can be either a single item or a group of items.
     * @param random Random instance for selecting item counts
     * @return List of loot entries
     */
    public static List<LootEntry> getLootEntries(Random random) {
        List<LootEntry> entries = new ArrayList<>();
        
        for (String itemStr : ITEMS.get()) {
            try {
                // Check if this is a group (starts with [ and ends with ])
                Matcher groupMatcher = GROUP_PATTERN.matcher(itemStr.trim());
                if (groupMatcher.matches()) {
                    // Parse as group
                    String groupContent = groupMatcher.group(1);
                    // Splitting on commas means a trailing comma leaves an empty piece, which the
                    // isEmpty check skips.
                    String[] groupItems = groupContent.split(",");
                    
                    List<ItemStack> itemGroup = new ArrayList<>();
                    
                    for (String groupItemStr : groupItems) {
                        groupItemStr = groupItemStr.trim();
                        if (!groupItemStr.isEmpty()) {
                            ItemStack stack = parseItemStack(groupItemStr, random);
                            if (!stack.m_41619_()) {
                                itemGroup.add(stack);
                            }
                        }
                    }
                    
                    // A group whose items all failed to parse adds no entry.
                    if (!itemGroup.isEmpty()) {
                        // isGroup stays true even for a one-item group like [minecraft:poppy],
                        // which is how it differs from the same item listed alone.
                        entries.add(new LootEntry(itemGroup, true));
                    }
                } else {
                    // Parse as single item
                    ItemStack stack = parseItemStack(itemStr.trim(), random);
                    if (!stack.m_41619_()) {
                        List<ItemStack> singleItemList = new ArrayList<>();
                        singleItemList.add(stack);
                        entries.add(new LootEntry(singleItemList, false));
                    }
                }
            } catch (Exception e) {
                System.err.println("Failed to parse loot entry: " + itemStr);
                e.printStackTrace();
            }
        }
        
        return entries;
    }
    
    /**
     * Parses an item string in format "modid:item_id@count" or "modid:item_id@min-max"
     * @param itemStr The item string to parse
     * @param random Random instance for amount ranges
     * @return The parsed ItemStack
     */
    private static ItemStack parseItemStack(String itemStr, Random random) {
        Matcher matcher = ITEM_PATTERN.matcher(itemStr);
        
        if (matcher.matches()) {
            String itemId = matcher.group(1);
            ResourceLocation resourceLocation = new ResourceLocation(itemId);
            Item item = ForgeRegistries.ITEMS.getValue(resourceLocation);
            
            if (item != null) {
                int count = 1;
                
                if (matcher.group(2) != null) {
                    if (matcher.group(3) != null) {
                        // Range format: min-max
                        int min = Integer.parseInt(matcher.group(2));
                        int max = Integer.parseInt(matcher.group(3));
                        // Example: gold_ingot@2-5 gives 2 + nextInt(4), a count from 2 to 5; if
                        // min exceeds max the bound is not positive, nextInt throws, and the
                        // caller's catch drops the entry.
                        count = min + random.nextInt(max - min + 1);
                    } else {
                        // Fixed count
                        count = Integer.parseInt(matcher.group(2));
                    }
                }
                
                // A fixed count of 0, as in @0, makes an empty stack, which the callers discard
                // like a failed lookup.
                return new ItemStack(item, count);
            } else {
                System.err.println("Item not found: " + itemId);
            }
        } else {
            System.err.println("Invalid item format: " + itemStr);
        }
        
        return ItemStack.f_41583_;
    }
    
    /**
     * Represents a loot entry which can be a single item or a group of items
     */
    public static class LootEntry {
        /**
         * The list passed in is kept without copying, so getItems returns that same list and
         * changes through either reference are shared.
         */
        private final List<ItemStack> items;
        private final boolean isGroup;
        
        public LootEntry(List<ItemStack> items, boolean isGroup) {
            this.items = items;
            this.isGroup = isGroup;
        }
        
        public List<ItemStack> getItems() {
            return items;
        }
        
        public boolean isGroup() {
            return isGroup;
        }
        
        public int getItemCount() {
            return items.size();
        }
    }
}
