/*
 * Animates a single slot reel that always stops on a chosen result. The constructor builds a strip
 * of 30 filler stacks drawn from shuffled copies of the loot pool, then appends the target
 * result's item as the last entry. start() arms the spin, tick() advances an eased progress value,
 * and rendering turns that progress into a strip offset whose full travel is a whole number of
 * strip lengths, so the reel ends with the target in the center band. At the end the landed sound
 * plays and onFinished receives the target result.
 */
package dev.fenrerio.arrowcrates.client.screens.widgets;

import dev.fenrerio.arrowcrates.data.ArrowCrateResult;
import dev.fenrerio.arrowcrates.registries.ArrowCrateSoundRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

import net.minecraft.class_1109;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_3532;
import net.minecraft.class_437;
import net.minecraft.class_6382;

public class SlotWidget extends class_339 {
    private final ArrowCrateResult targetResult;
    private final Consumer<ArrowCrateResult> onFinished;
    private final List<class_1799> reelStrip = new ArrayList<>();
    private final Random random;
    private boolean spinning = false;
    /**
     * Starts at 1 with zero travel, so before the first spin the offset equals targetIndex and the
     * target already sits centered.
     */
    private float progress = 1.0F;
    private float currentSpeed = 0.0F;
    private float startOffset = 0.0F;
    private float totalDistanceToTravel = 0.0F;
    private final int totalTicksToSpin;
    private int currentTicks = 0;
    private int targetIndex;
    private int lastPlayedIndex = -1;
    private static final int ITEM_SIZE = 24;

    public SlotWidget(int x, int y, int width, int height, ArrowCrateResult targetResult, int reelIndex, List<class_1799> crateLootPool, Consumer<ArrowCrateResult> onFinished) {
        super(x, y, width, height, class_2561.method_43473());
        // Mixes the reel index into the time seed so reels built in the same instant shuffle their
        // strips differently.
        this.random = new Random(System.nanoTime() ^ reelIndex * 0x9E3779B97F4A7C15L);
        this.targetResult = targetResult;
        this.onFinished = onFinished;
        // Later reels spin longer: reel 0 takes 70 ticks and reel 2 takes 120, so the reels stop
        // left to right.
        this.totalTicksToSpin = 70 + reelIndex * 25;
        this.populateReelStrip(crateLootPool);
        this.startOffset = this.targetIndex;
    }

    private void populateReelStrip(List<class_1799> crateLootPool) {
        this.reelStrip.clear();
        int STRIP_LENGTH = 30;
        // A pool of only empty stacks fills the strip with dirt too.
        if (crateLootPool.stream().allMatch(class_1799::method_7960)) {
            // allMatch is true on an empty list, so a pool with no entries lands here as well.
            for(int i = 0; i < STRIP_LENGTH; ++i) {
                this.reelStrip.add(new class_1799(class_1802.field_8831));
            }
        } else {
            // Copies each non-empty stack; the pool holds at least one.
            List<class_1799> nonEmptyPool = crateLootPool.stream().filter((stack) -> !stack.method_7960()).map(class_1799::method_7972).toList();
            List<class_1799> drawDeck = new ArrayList<>();

            for(int i = 0; i < STRIP_LENGTH; ++i) {
                // Refills and reshuffles only when the deck runs out, so each pool item appears
                // once per pass; a pool of 4 gives seven full passes and two more draws.
                if (drawDeck.isEmpty()) {
                    drawDeck.addAll(nonEmptyPool);
                    Collections.shuffle(drawDeck, this.random);
                }

                this.reelStrip.add(drawDeck.removeFirst().method_7972());
            }
        }

        // The target is always index 30, the last slot of a 31-item strip.
        this.targetIndex = this.reelStrip.size();
        this.reelStrip.add(this.targetResult.getDisplayableItem().get());
    }

    private class_1799 getRandomDummy(List<ArrowCrateResult> pool) {
        return !pool.isEmpty() ? pool.get(this.random.nextInt(pool.size())).getDisplayableItem().get() : new class_1799(class_1802.field_8831);
    }

    public void start() {
        this.spinning = true;
        this.progress = 0.0F;
        this.currentTicks = 0;
        this.lastPlayedIndex = -1;
        this.startOffset = this.targetIndex;
        // Travel is three strip lengths, 31 * 3 = 93, so the final offset 30 + 93 = 123 is
        // congruent to 30 modulo 31 and the target lands centered.
        this.totalDistanceToTravel = this.reelStrip.size() * 3;
    }

    public void tick() {
        if (this.spinning) {
            ++this.currentTicks;
            float t = (float)this.currentTicks / this.totalTicksToSpin;
            if (t >= 1.0F) {
                this.progress = 1.0F;
                this.spinning = false;
                class_310.method_1551().method_1483().method_4873(class_1109.method_4758(ArrowCrateSoundRegistry.SLOT_LANDED, 1.0F));
                if (this.onFinished != null) {
                    this.onFinished.accept(this.targetResult);
                }

            } else {
                float prevProgress = this.progress;
                // The first 15% of the time is a quadratic ramp up to progress 0.08, and the rest
                // is a cubic ease-out from 0.08 to 1; the two meet without a jump at t = 0.15. At
                // t = 0.5 the remapped time is about 0.41 and progress about 0.81.
                if (t < 0.15F) {
                    float ramp = t / 0.15F;
                    this.progress = 0.08F * (ramp * ramp);
                } else {
                    float remappedT = (t - 0.15F) / 0.85F;
                    this.progress = 0.08F + 0.92F * (1.0F - (float)Math.pow(1.0F - remappedT, 3.0));
                }

                // Speed is the number of strip items moved this tick; it later raises the click
                // pitch from 0.7 up to at most 1.2.
                this.currentSpeed = Math.abs(this.progress - prevProgress) * this.totalDistanceToTravel;
            }
        }
    }

    protected void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.method_25294(this.method_46426() - 1, this.method_46427() - 1, this.method_46426() + this.field_22758 + 1, this.method_46427() + this.field_22759 + 1, 0xFF000000);
        guiGraphics.method_25294(this.method_46426(), this.method_46427(), this.method_46426() + this.field_22758, this.method_46427() + this.field_22759, 0xFF222222);
        int slotCenterX = this.method_46426() + this.field_22758 / 2;
        int slotCenterY = this.method_46427() + this.field_22759 / 2;
        int centerBoxY = slotCenterY - 10;
        // A translucent 20-pixel band marks the center line where the target stops.
        guiGraphics.method_25294(this.method_46426(), centerBoxY, this.method_46426() + this.field_22758, centerBoxY + 20, 0x44FFFFFF);
        guiGraphics.method_44379(this.method_46426(), this.method_46427(), this.method_46426() + this.field_22758, this.method_46427() + this.field_22759);
        float currentItemOffset = this.startOffset + this.progress * this.totalDistanceToTravel;
        int totalSize = this.reelStrip.size();

        for(int i = 0; i < totalSize; ++i) {
            // Java keeps the sign of the remainder, so the two checks wrap delta into about half a
            // strip either side of center. At offset 123 with 31 items, item 30 gets 0, and item 0
            // gets -30, which becomes 1, one place above center.
            float delta = (i - currentItemOffset) % totalSize;
            if (delta > totalSize / 2.0F) {
                delta -= totalSize;
            }

            if (delta < -totalSize / 2.0F) {
                delta += totalSize;
            }

            // The -8 centers the 16-pixel item icon, and each strip step is 24 pixels.
            int itemY = (int)(slotCenterY - 8.0F - delta * ITEM_SIZE);
            // Skips items well outside the widget; the scissor set above clips the rest.
            if (itemY >= this.method_46427() - ITEM_SIZE * 2 && itemY <= this.method_46427() + this.field_22759 + ITEM_SIZE) {
                class_1799 stack = this.reelStrip.get(i);
                if (!stack.method_7960()) {
                    float distFromCenter = Math.abs(itemY + 8 - slotCenterY) / (this.field_22759 / 2.0F);
                    distFromCenter = class_3532.method_15363(distFromCenter, 0.0F, 1.0F);
                    // Full 1.5 scale at the center, shrinking to 1.0 at half the widget height
                    // away.
                    float scale = 1.5F - 0.5F * distFromCenter;
                    int centerItemIndex = Math.floorMod(Math.round(currentItemOffset), totalSize);
                    // Clicks once per item passing the center: the rounded offset picks the
                    // centered index, and the sound plays only when that index changes while a
                    // drawn item is within 6 pixels of center.
                    if (this.spinning && centerItemIndex != this.lastPlayedIndex && Math.abs(itemY - (slotCenterY - 8)) < 6) {
                        this.lastPlayedIndex = centerItemIndex;
                        float pitch = 0.7F + class_3532.method_15363(this.currentSpeed * 0.8F, 0.0F, 0.5F);
                        class_310.method_1551().method_1483().method_4873(class_1109.method_4758(ArrowCrateSoundRegistry.SLOT_CLICK, pitch));
                    }

                    guiGraphics.method_51448().method_22903();
                    // Scales around the item's own center by translating there and back.
                    guiGraphics.method_51448().method_46416(slotCenterX, itemY + 8, 0.0F);
                    guiGraphics.method_51448().method_22905(scale, scale, 1.0F);
                    guiGraphics.method_51448().method_46416(-slotCenterX, -(itemY + 8), 0.0F);
                    guiGraphics.method_51427(stack, slotCenterX - 8, itemY);
                    guiGraphics.method_51448().method_22909();
                }
            }
        }

        if (this.field_22762) {
            for(int i = 0; i < totalSize; ++i) {
                float delta = (i - currentItemOffset) % totalSize;
                if (delta > totalSize / 2.0F) {
                    delta -= totalSize;
                }

                if (delta < -totalSize / 2.0F) {
                    delta += totalSize;
                }

                int itemY = (int)(slotCenterY - 8.0F - delta * ITEM_SIZE);
                // The hit box is the unscaled 16-pixel icon area widened to 20 pixels, and the
                // first item under the mouse wins.
                if (mouseX >= slotCenterX - 10 && mouseX <= slotCenterX + 10 && mouseY >= itemY && mouseY <= itemY + 16) {
                    class_1799 stack = this.reelStrip.get(i);
                    if (!stack.method_7960()) {
                        guiGraphics.method_51437(class_310.method_1551().field_1772, class_437.method_25408(class_310.method_1551(), stack), stack.method_32347(), mouseX, mouseY);
                    }
                    break;
                }
            }
        }

        // Closes the scissor set above; the two calls must stay paired.
        guiGraphics.method_44380();
    }

    protected void method_47399(class_6382 narrationElementOutput) {
    }
}
