package app.ui;

// Entry point that injects a SettingFragment.
public interface FragmentInjectorFour {

    /**
     * Takes the concrete fragment type, one entry point per fragment class.
     */
    void inject(SettingFragment settingFragment);
}
