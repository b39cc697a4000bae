package com.torronor.majica.dataremote2.datasource

/** The member calls of [MembersInfoRemoteDataSourceImpl] are those of [MemberRemoteDataSource]. */
typealias MembersInfoRemoteDataSource = MemberRemoteDataSource
