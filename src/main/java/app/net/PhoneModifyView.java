/*
 * View side of the change-phone screen; initPager is the one call its presenter makes.
 */
package app.net;

/**
 * The change-phone screen: a pager of its steps.
 */
public interface PhoneModifyView extends BaseView {
    void initPager();
}
