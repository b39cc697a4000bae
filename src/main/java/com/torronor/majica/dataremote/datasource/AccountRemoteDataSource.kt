package com.torronor.majica.dataremote.datasource

/** The account calls (password update) are those of [AuthRemoteDataSource], as AuthRemoteDataSourceImpl serves them. */
typealias AccountRemoteDataSource = AuthRemoteDataSource
