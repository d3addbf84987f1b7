package easy.launcher

import android.content.ComponentCallbacks

/** A screen that asks for the home role with the HomeRoleHelper of its Koin scope (ViewModelResolver 14). */
interface HomeRoleOwner : ComponentCallbacks
