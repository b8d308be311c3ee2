package app.settings

import com.tordatix.helium.datamodel.UpgradePlus
import kotlinx.coroutines.rx2.await

/**
 * Suspends until the upgrade result arrives as a Single; a stream error is rethrown here.
 */
class PostUpgradeFreePlusResult(private val viewModel: ReferralProgramViewModel, private val upgradePlus: UpgradePlus) {
    suspend operator fun invoke() = viewModel.upgradeRepository.upgradeFreePlus(upgradePlus).toSingle().await()
}
