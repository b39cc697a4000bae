package com.torronor.majica.dataremote2.datasource

/** The MDC password check of [MdcAuthRemoteDataSourceImpl]. */
typealias MdcAuthRemoteDataSource = MdcAuthDataSource
