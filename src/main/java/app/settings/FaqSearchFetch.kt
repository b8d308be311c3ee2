/*
 * Suspends on the repository's FAQ lookup for the query and returns its toResult-converted value.
 */
package app.settings

import app.rx.mapping.toResult as transform
import kotlinx.coroutines.rx2.await

internal class FaqSearchFetch(
  private val viewModel: HelpCenterViewModel,
  private val query: String,
) {

  suspend operator fun invoke() = viewModel.repository.getFaqsByCategory(query).transform().await()
}
