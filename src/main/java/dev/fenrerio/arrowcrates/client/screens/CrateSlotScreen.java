/*
 * Shows one reel per picked result in a centered row, with a button beneath that drives the whole
 * sequence. Pressing Spin plays a pull sound, disables the button and arms a 20-tick countdown in
 * the tick handler, which starts every reel at once when it reaches zero. Later reels spin longer,
 * so the last reel's callback plays the win sound and turns the button into Close. Closing by any
 * route first tells the server through CloseCrateGuiPayload.
 */
package dev.fenrerio.arrowcrates.client.screens;

import dev.architectury.networking.NetworkManager;
import dev.fenrerio.arrowcrates.client.screens.widgets.SlotWidget;
import dev.fenrerio.arrowcrates.data.ArrowCrateResult;
import dev.fenrerio.arrowcrates.network.CloseCrateGuiPayload;
import dev.fenrerio.arrowcrates.registries.ArrowCrateSoundRegistry;
import dev.fenrerio.arrowlib.libs.ArrowGuiUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1109;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class CrateSlotScreen extends class_437 {

    private final List<ArrowCrateResult> pickedResults;
    private final List<class_1799> displayItems;
    private final List<SlotWidget> slotWidgets = new ArrayList<>();
    /**
     * -1 means no spin is armed; once counted down to 0 it stays there, so the reels start only
     * once.
     */
    private int spinDelay = -1;
    private boolean hasSpun = false;
    private boolean hasFinished = false;
    private class_4185 spinButton;

    public CrateSlotScreen(String crateID, List<ArrowCrateResult> pickedResults, List<class_1799> displayItems) {
        super(class_2561.method_43471("block.arrowcrates." + crateID));
        this.pickedResults = pickedResults;
        this.displayItems = displayItems;
    }

    public void method_25393() {
        super.method_25393();
        if (this.spinDelay > 0) {
            --this.spinDelay;
            if (this.spinDelay == 0) {
                this.slotWidgets.forEach(SlotWidget::start);
            }
        }
        this.slotWidgets.forEach(SlotWidget::tick);
    }

    protected void method_25426() {
        int count = this.pickedResults.size();
        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;
        int slotWidth = 30;
        int slotHeight = 100;
        int slotGap = 10;
        // With three results this is 3*30 + 2*10 = 110 pixels wide, so on a 400-wide screen the
        // row starts at x 145.
        int totalWidth = count * slotWidth + (count - 1) * slotGap;
        int startX = (this.field_22789 - totalWidth) / 2;
        int slotY = (this.field_22790 - slotHeight) / 2;

        // Init runs again when the screen is resized; reusing the old widgets keeps a spin in
        // progress intact and only moves them.
        boolean isRebuild = !this.slotWidgets.isEmpty();
        List<SlotWidget> oldWidgets = new ArrayList<>(this.slotWidgets);

        this.slotWidgets.clear();

        for(int i = 0; i < count; ++i) {
            int slotX = startX + i * (slotWidth + slotGap);
            final int finalI = i;

            SlotWidget slot;
            if (isRebuild && finalI < oldWidgets.size()) {
                slot = oldWidgets.get(finalI);
                slot.method_48229(slotX, slotY);
            } else {
                slot = new SlotWidget(slotX, slotY, slotWidth, slotHeight, this.pickedResults.get(i), i, this.displayItems, (result) -> {
                    // Only the last reel reports the end, because every reel starts on the same
                    // tick and this one spins the longest.
                    if (finalI == count - 1) {
                        class_310.method_1551()
                                .method_1483()
                                .method_4873(class_1109.method_4758(ArrowCrateSoundRegistry.SLOT_WIN, 1.0F));
                        this.finishedSpin();
                    }
                });
            }

            this.slotWidgets.add(slot);
            this.method_37063(slot);
        }

        this.spinButton = ArrowGuiUtils.createButton("gui.arrowlib.button.spin", (button) -> {
            // After the spin, the same button closes the screen instead of spinning again.
            if (hasFinished) {
                this.method_25419();                        // close the gui
                return;
            }

            class_310.method_1551()
                    .method_1483()
                    .method_4873(class_1109.method_4758(
                            ArrowCrateSoundRegistry.SLOT_PULL,
                            1.0F));

            this.spinDelay = 20;
            button.field_22763 = false;
            hasSpun = true;
        }, centerX - 100, centerY + 75, 200, 20).method_46431();
        // Restores the button state on rebuild, so it is disabled only while a spin is under way.
        this.spinButton.field_22763 = !hasSpun || hasFinished;
        this.method_37063(this.spinButton);
    }

    private void finishedSpin(){
        this.hasFinished = true;
        this.spinButton.field_22763 = true;
        this.spinButton.method_25355(class_2561.method_43471("gui.arrowlib.button.close"));
        System.out.println("Finished Spinning Crate");
    }

    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
    }

    /**
     * Sends the payload before the vanilla close, on every call of this method, including the one
     * from the Close button.
     */
    public void method_25419() {
        NetworkManager.sendToServer(new CloseCrateGuiPayload());
        System.out.println("Sending Close Crate Gui Payload");
        super.method_25419();
    }
}
