/*
 * Plain data row for the detail list. title marks a header row, which is view type 1 in the
 * adapter and gets no offsets in the grid decoration. text is the shown label, and bank and extra
 * are optional payloads that stay null until set.
 */
package cn.com.elromex.view.stickytitlerecyclerview;

import cn.com.elromex.base.bean.BankBean;

public class DetailItemBean {
    private boolean title;
    private String text;
    private BankBean bank;

    public boolean getTitle() {
        return title;
    }

    public void setTitle(boolean title) {
        this.title = title;
    }

    public BankBean getBank() {
        return bank;
    }

    public void setBank(BankBean bank) {
        this.bank = bank;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    private String extra = null;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
