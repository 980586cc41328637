// Stand-in for fragment-ktx's activityViewModels (fragment-ktx is not served here): the activity's view model,
// made on first use by the activity's default factory.
package androidx.fragment.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified VM : ViewModel> Fragment.activityViewModels(): Lazy<VM> =
    lazy { ViewModelProvider(requireActivity())[VM::class.java] }
