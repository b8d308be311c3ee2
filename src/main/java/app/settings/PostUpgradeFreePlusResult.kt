package app.settings

import app.rx.mapping.toResult as toSingle
import com.tordatix.helium.datamodel.UpgradePlus
import kotlinx.coroutines.rx2.await

/**
 * Suspends until the upgrade result arrives as a Result; a stream error comes back inside it.
 */
class PostUpgradeFreePlusResult(private val viewModel: ReferralViewModel, private val upgradePlus: UpgradePlus) {
    suspend operator fun invoke() = viewModel.upgradeRepository.purchaseUpgradePlus(upgradePlus).toSingle().await()
}
