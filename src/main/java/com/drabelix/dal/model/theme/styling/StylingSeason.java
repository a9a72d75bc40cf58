/*
 * Single-value holder made through its Builder. create() copies the value into a new object that
 * has only a getter.
 */
package com.drabelix.dal.model.theme.styling;

/**
 * Styling of the season selector: the colour string behind the selected season.
 */
public class StylingSeason {

    /**
     * Only one state gets a colour here. It is null if the builder never set it.
     */
    private String textBgColorOn;

    public String getTextBgColorOn() {
        return textBgColorOn;
    }

    private StylingSeason(StylingSeason.Builder builder) {
        this.textBgColorOn = builder.textBgColorOn;
    }

    public static class Builder {
        private String textBgColorOn;

        public StylingSeason create() {
            return new StylingSeason(this);
        }

        public StylingSeason.Builder setTextBgColorOn(String value) {
            this.textBgColorOn = value;
            return this;
        }
    }
}
