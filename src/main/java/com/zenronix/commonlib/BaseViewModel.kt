package com.zenronix.commonlib

import androidx.lifecycle.ViewModel

/** Common base of the screens' view models; the screens use it only as a type argument. */
open class BaseViewModel : ViewModel()
