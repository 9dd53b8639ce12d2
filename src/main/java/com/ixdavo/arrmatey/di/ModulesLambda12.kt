/*
 * Supplies Koin with the objects of the common module through one definition class, whose invoke
 * builds whichever object its classId names. Most cases take no dependencies; the rest pull an
 * InstanceManager, a DataStoreFactory, an InstancePreferenceStoreRepository or a Logger from the
 * scope passed in. These lookups only succeed once those types are registered with Koin. For
 * example, case 16 needs the DataStoreFactory that case 0 builds.
 */
package com.ixdavo.arrmatey.di

import com.ixdavo.arrmatey.arr.usecase.AddMediaItemUseCase
import com.ixdavo.arrmatey.datastore.DataStoreFactory
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.datastore.InstancePreferenceStoreRepository
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.instances.usecase.GetBazarrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.GetPlaybackMonitoringRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.GetTautulliInstanceRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.GetTracearrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.ObserveInstancePreferencesUseCase
import com.ixdavo.arrmatey.logging.FileSink
import com.ixdavo.arrmatey.monitoring.usecase.TerminatePlaybackStreamUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetCurrentSeerrUserUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetDiscoverMoviesUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetDiscoverTvUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetRecommendationsUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetRequestsUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetSimilarUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetTrendingUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetUpcomingMoviesUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetUpcomingTvUseCase
import com.ixdavo.arrmatey.tracearr.usecase.GetTracearrActivityUseCase
import com.ixdavo.arrmatey.tracearr.usecase.GetTracearrHistoryUseCase
import com.ixdavo.arrmatey.tracearr.usecase.GetTracearrStatsTodayUseCase
import com.ixdavo.arrmatey.tracearr.usecase.GetTracearrStreamsUseCase
import com.ixdavo.arrmatey.tracearr.usecase.GetTracearrUsersUseCase
import com.ixdavo.arrmatey.tracearr.usecase.GetTracearrViolationsUseCase
import com.ixdavo.arrmatey.tracearr.usecase.GetUserDetailUseCase
import com.ixdavo.arrmatey.tracearr.usecase.GetUserHistoryUseCase
import com.ixdavo.arrmatey.tracearr.usecase.GetUserStatsUseCase
import dev.shivathapaa.logger.api.LogLevel
import dev.shivathapaa.logger.api.Logger
import dev.shivathapaa.logger.api.LoggerConfig
import dev.shivathapaa.logger.api.LoggerFactory
import dev.shivathapaa.logger.sink.DefaultLogSink
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okio.Path
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definitions of the common module; classId selects which one this instance builds.
class ModulesLambda12(private val classId: Byte) : Function2<Scope, ParametersHolder, Any> {
  /**
   * Each call constructs its object anew from the given scope. The ParametersHolder is never read,
   * so any parameters supplied at injection time have no effect.
   */
  override fun invoke(
    single: Scope,
    it: ParametersHolder,
  ): Any =
    when (classId.toInt()) {
      0 -> DataStoreFactory()
      // Cases 1 to 4 and case 6 each wrap the one InstanceManager the scope resolves. If none is
      // registered, Koin's get throws instead of returning.
      1 -> GetBazarrInstanceRepositoryUseCase(single.get<InstanceManager>())
      2 -> GetTracearrInstanceRepositoryUseCase(single.get<InstanceManager>())
      3 -> GetTautulliInstanceRepositoryUseCase(single.get<InstanceManager>())
      4 -> GetPlaybackMonitoringRepositoryUseCase(single.get<InstanceManager>())
      5 -> {
        // The manager is resolved but not handed on.
        single.get<InstanceManager>()
        Path.Companion
      }
      6 -> TerminatePlaybackStreamUseCase(single.get<InstanceManager>())
      // These use cases are built with no arguments, so they need nothing from the scope.
      7 -> GetTracearrStreamsUseCase()
      8 -> GetTracearrStatsTodayUseCase()
      9 -> GetTracearrHistoryUseCase()
      // The constructor takes the manager first and the preference store repository second, in
      // that order.
      10 ->
        ObserveInstancePreferencesUseCase(
          single.get<InstanceManager>(),
          single.get<InstancePreferenceStoreRepository>(),
        )
      11 -> GetTracearrUsersUseCase()
      12 -> GetTracearrViolationsUseCase()
      13 -> GetTracearrActivityUseCase()
      14 -> GetUserDetailUseCase()
      15 -> GetUserStatsUseCase()
      // The store receives a coroutine scope of its own. Because of SupervisorJob, a failing child
      // coroutine does not cancel its siblings, and Dispatchers.IO moves its work onto the pool
      // meant for blocking I/O.
      16 ->
        DefaultPreferencesStore(
          single.get<DataStoreFactory>(),
          CoroutineScope(SupervisorJob() + Dispatchers.IO),
        )
      17 -> GetUserHistoryUseCase()
      18 -> GetCurrentSeerrUserUseCase()
      19 -> GetRequestsUseCase()
      20 -> GetTrendingUseCase()
      21 -> GetDiscoverMoviesUseCase()
      22 -> {
        // Dependencies are resolved but not handed on.
        single.get<InstanceManager>()
        single.get<Logger>()
        AddMediaItemUseCase()
      }
      23 -> GetDiscoverTvUseCase()
      24 -> GetUpcomingMoviesUseCase()
      25 -> GetUpcomingTvUseCase()
      26 -> GetRecommendationsUseCase()
      27 -> {
        // The configuration is assembled step by step and frozen by build before the logger is
        // created.
        val builder: LoggerConfig.Builder = LoggerConfig.Builder()
        // DEBUG is the minimum level, so DEBUG and every higher level reach both sinks.
        builder.minLevel = LogLevel.DEBUG
        // Sinks are added in this order, first the library's default sink and then FileSink, so
        // each entry goes to both.
        builder.addSink(sink = DefaultLogSink())
        builder.addSink(sink = FileSink())
        val config: LoggerConfig = builder.build()
        // Every entry from this logger carries the tag ArrMatey.
        LoggerFactory.create(tag = "ArrMatey", config = config)
      }
      // This is the highest classId this definition builds.
      28 -> GetSimilarUseCase()
      else -> Instant.Companion
    }
}
