package app.di

/** The component of services (Hilt's ServiceC): it holds the application component. */
class FragmentComponentImpl(val appComponent: AppComponent)
