package cn.com.elromex.view.viewpager;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * The stickers of one StickerLayout, in drawing order (the last added is on top), and which of
 * them has the focus (is selected). Hit tests map each sticker's bounds through its matrix, so
 * they follow the sticker as it moves.
 */
class StickerManager {

    private final List<StickerItem> stickers = new ArrayList<>();
    private final RectF mapped = new RectF();

    List<StickerItem> getStickers() {
        return stickers;
    }

    void addSticker(StickerItem sticker) {
        stickers.add(sticker);
    }

    void removeSticker(StickerItem sticker) {
        stickers.remove(sticker);
    }

    /**
     * Selects this sticker and deselects every other one.
     */
    void setFocusSticker(StickerItem focus) {
        for (StickerItem sticker : stickers) {
            sticker.setSelected(sticker == focus);
        }
    }

    boolean hasFocusSticker() {
        for (StickerItem sticker : stickers) {
            if (sticker.isSelected()) return true;
        }
        return false;
    }

    void clearFocus() {
        for (StickerItem sticker : stickers) {
            sticker.setSelected(false);
        }
    }

    /**
     * The topmost sticker under (x, y), fixed ones included; null when the point is empty.
     */
    StickerItem getSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            StickerItem sticker = stickers.get(i);
            sticker.getMatrix().mapRect(mapped, sticker.getBounds());
            if (mapped.contains(x, y)) return sticker;
        }
        return null;
    }

    /**
     * The selected, non-fixed sticker whose delete icon is under (x, y); only a selected sticker
     * shows that icon.
     */
    StickerItem getDeleteSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            StickerItem sticker = stickers.get(i);
            if (!sticker.isSelected() || sticker.fixed) continue;
            sticker.getMatrix().mapRect(mapped, sticker.getDeleteRect());
            if (mapped.contains(x, y)) return sticker;
        }
        return null;
    }
}
