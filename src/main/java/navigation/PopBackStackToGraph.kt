package navigation

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavGraph

/**
 * Pops back to the start destination of the nested graph [graphId] (a home tab's graph), keeping
 * that start destination. When [graphId] is a plain destination, pops back to it.
 */
fun NavController.popBackStackToGraph(@IdRes graphId: Int): Boolean {
    val node = graph.findNode(graphId)
    return if (node is NavGraph) {
        popBackStack(node.startDestinationId, false)
    } else {
        popBackStack(graphId, false)
    }
}
