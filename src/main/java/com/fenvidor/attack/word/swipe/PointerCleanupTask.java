/*
 * Finishes a second finger's lift on the UI thread: if the lifted pointer held activePointerId,
 * that role moves to the pointer at index 1 when index 0 lifted, else to index 0. An error while
 * reading the event is printed, and the word check still runs whenever tiles are picked.
 */
package com.fenvidor.attack.word.swipe;

public class PointerCleanupTask implements Runnable {
    public final PointerUpTask pointerUpTask;

    public PointerCleanupTask(PointerUpTask pointerUpTask) {
        this.pointerUpTask = pointerUpTask;
    }

    @Override
    public void run() {
        try {
            if (this.pointerUpTask.event.getPointerId(this.pointerUpTask.actionIndex) == pointerUpTask.activity.activePointerId) {
                pointerUpTask.activity.activePointerId = this.pointerUpTask.event.getPointerId(this.pointerUpTask.actionIndex == 0 ? 1 : 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean isSelectedWord = this.pointerUpTask.activity.selectedTiles.size() > 0;
        if (isSelectedWord) {
            try {
                MainActivity.checkSelectedWord(this.pointerUpTask.activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
