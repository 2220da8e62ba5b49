/*
 * Holds the API service through BaseRepository and declares no requests of its own.
 */
package cn.com.elromex.ui.signer.fill.model

import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.mvp.BaseRepository

class ReservedModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service)
