package com.ixdavo.arrmatey.arr.state

/** The lists of the Activity tab, in the order of its tab row (the top bar picks its title by this order). */
enum class ActivityTabSegment { Activity, History, Download, Block, Missing, Cutoff }
