/*
 * Repository wrapper that passes an IyinApiService to BaseRepository and adds nothing of its own.
 */
package cn.com.elromex.ui.signer.signature.model

import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.mvp.BaseRepository

class SignWriteService(private val service: IyinApiService) : BaseRepository<IyinApiService>(service)
