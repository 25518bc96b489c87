/*
 * Declares the binding for a section header row: two text views that a subclass fills from a
 * SectionHeader item. The 0 passed to the base constructor registers no observable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import items.SectionHeader;

public abstract class HeaderBinding extends ViewDataBinding {

    public final TextView subtitleText;

    public final TextView titleText;


    public SectionHeader item;

    public abstract void setItem(SectionHeader item);

    public HeaderBinding(
            Object bindingComponent, View root, TextView subtitleText, TextView titleText
    ) {
        super(bindingComponent, root, 0);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

}
