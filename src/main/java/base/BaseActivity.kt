package base

/** The screens' base activity; one class with home.BaseActivity. */
typealias BaseActivity = home.BaseActivity
