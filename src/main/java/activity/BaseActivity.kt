package activity

import androidx.appcompat.app.AppCompatActivity

/**
 * The app's activity base: an AppCompatActivity, so the screens get the action bar of the app
 * theme and the fragment, view-model and lifecycle support that the popup queue builds on.
 */
abstract class BaseActivity : AppCompatActivity()
