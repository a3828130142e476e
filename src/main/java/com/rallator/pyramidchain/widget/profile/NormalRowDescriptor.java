package com.rallator.pyramidchain.widget.profile;

/** A plain row: icon, label and a "more" arrow; a click reports the label. */
public class NormalRowDescriptor extends BaseRowDescriptor {
    public int imageResId;
    public String labelText;

    public NormalRowDescriptor setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public NormalRowDescriptor setLabelText(String labelText) {
        this.labelText = labelText;
        return this;
    }
}
