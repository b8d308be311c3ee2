package app.settings

import app.network.rx.transform
import kotlinx.coroutines.rx2.await

internal class FaqSearchFetch(
  private val viewModel: HelpCenterViewModel,
  private val query: String,
) {

  /**
   * Runs on the caller's dispatcher; no IO context switch is made here.
   */
  suspend operator fun invoke() = viewModel.repository.searchFaqs(query).transform().await()
}
