// Stand-in for Bukkit's Inventory: null where a slot is empty.
package org.bukkit.inventory;

public class Inventory {
    private final ItemStack[] contents;

    public Inventory(int size) { contents = new ItemStack[size]; }

    public ItemStack[] getContents() { return contents; }

    /**
     * Unlike Bukkit, never splits a stack and drops what fits nowhere.
     */
    public void addItem(ItemStack item) {
        for (ItemStack stack : contents) {
            if (stack != null && stack.getType() == item.getType() && stack.amount + item.amount <= item.getType().getMaxStackSize()) {
                stack.amount += item.amount;
                return;
            }
        }
        for (int i = 0; i < contents.length; i++) {
            if (contents[i] == null) {
                contents[i] = item;
                return;
            }
        }
    }
}
