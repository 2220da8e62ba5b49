/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface whose methods carry no logic
 * of their own. Retrofit builds the implementation from the annotations: the verb annotation and
 * its path, plus @Path, @Query, @Body and @Part parameters, become the request, and the reply is
 * converted into Result of the declared type. Each method returns an RxJava Observable, so the
 * caller decides threading and subscription, and nothing is shared between calls beyond the
 * Retrofit instance that created the service. Order between calls is left to callers, except where
 * one call's output, such as an order or compact number, is another call's path or query input.
 */
package cn.com.elromex.base

import io.reactivex.Observable

import cn.com.elromex.base.bean.AddSealBean
import cn.com.elromex.base.bean.AddSignBean
import cn.com.elromex.base.bean.Advertisement
import cn.com.elromex.base.bean.Alive2Bean
import cn.com.elromex.base.bean.ApplyOrderListBean
import cn.com.elromex.base.bean.BankBean
import cn.com.elromex.base.bean.BankConfigBean
import cn.com.elromex.base.bean.BindWXBean
import cn.com.elromex.base.bean.CallBackResultBean
import cn.com.elromex.base.bean.CallbackBean
import cn.com.elromex.base.bean.CertificateFilePath
import cn.com.elromex.base.bean.CheckCodeBean
import cn.com.elromex.base.bean.CityListBean
import cn.com.elromex.base.bean.ComBaseInfoBean
import cn.com.elromex.base.bean.CompactBasicInfoBean
import cn.com.elromex.base.bean.CompactBasicInfoRespVO
import cn.com.elromex.base.bean.CompactInfoBean
import cn.com.elromex.base.bean.CompactNotice
import cn.com.elromex.base.bean.CompactNoticeResult
import cn.com.elromex.base.bean.CompactTemplateBasicInfoReq
import cn.com.elromex.base.bean.ComponyBean
import cn.com.elromex.base.bean.ContactListBean
import cn.com.elromex.base.bean.ContactsParam
import cn.com.elromex.base.bean.ContractBean
import cn.com.elromex.base.bean.CouponRecordBean
import cn.com.elromex.base.bean.CouponRecorder
import cn.com.elromex.base.bean.CouponReqBean
import cn.com.elromex.base.bean.DetailBean
import cn.com.elromex.base.bean.DetailPosBean
import cn.com.elromex.base.bean.DeviceAuthBean
import cn.com.elromex.base.bean.DeviceBindBean
import cn.com.elromex.base.bean.EnterpriseOrder
import cn.com.elromex.base.bean.EnterpriseUkeyOrder
import cn.com.elromex.base.bean.FileBean
import cn.com.elromex.base.bean.FillFieldInfoRespDTO
import cn.com.elromex.base.bean.HeadImgBean
import cn.com.elromex.base.bean.IdentityOnesBean
import cn.com.elromex.base.bean.IntegralBean
import cn.com.elromex.base.bean.InviteRegisterList
import cn.com.elromex.base.bean.InviteSummary
import cn.com.elromex.base.bean.LoginBean
import cn.com.elromex.base.bean.MessageCenterBean
import cn.com.elromex.base.bean.MessageRecords
import cn.com.elromex.base.bean.MessageReqBean
import cn.com.elromex.base.bean.ModifyBean
import cn.com.elromex.base.bean.MsgDeletedBean
import cn.com.elromex.base.bean.MsgDetailBean
import cn.com.elromex.base.bean.MsgUpdateBean
import cn.com.elromex.base.bean.NoticePageBean
import cn.com.elromex.base.bean.OpenID
import cn.com.elromex.base.bean.OrderFeeBean
import cn.com.elromex.base.bean.OrderInfoBean
import cn.com.elromex.base.bean.PackageListBean
import cn.com.elromex.base.bean.PackageOrder
import cn.com.elromex.base.bean.PackageOrderListBean
import cn.com.elromex.base.bean.PackageOrderSubmintBean
import cn.com.elromex.base.bean.PackagePayOrder
import cn.com.elromex.base.bean.PackagePayState
import cn.com.elromex.base.bean.PageBean
import cn.com.elromex.base.bean.PageResult
import cn.com.elromex.base.bean.PaymentState
import cn.com.elromex.base.bean.PersonBean
import cn.com.elromex.base.bean.PersonUkeyOrder
import cn.com.elromex.base.bean.PersonalOrder
import cn.com.elromex.base.bean.PersonalOrderInfo
import cn.com.elromex.base.bean.PhoneLogin
import cn.com.elromex.base.bean.ProvinceListBean
import cn.com.elromex.base.bean.PublicTransfer
import cn.com.elromex.base.bean.PublicTransferBean
import cn.com.elromex.base.bean.PublicTransferResult
import cn.com.elromex.base.bean.RealBean
import cn.com.elromex.base.bean.RealNameAuditResult
import cn.com.elromex.base.bean.RealNameOrderInfo
import cn.com.elromex.base.bean.ReasonBean
import cn.com.elromex.base.bean.RejectReasonBean
import cn.com.elromex.base.bean.RenewOrderListBean
import cn.com.elromex.base.bean.ResetBean
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.bean.SealDataBean
import cn.com.elromex.base.bean.SealDefinedBean
import cn.com.elromex.base.bean.SealOrderBean
import cn.com.elromex.base.bean.SignBean
import cn.com.elromex.base.bean.SignDefinedBean
import cn.com.elromex.base.bean.SignInfoBean
import cn.com.elromex.base.bean.SignOrderBean
import cn.com.elromex.base.bean.SignPWBean
import cn.com.elromex.base.bean.SignPack
import cn.com.elromex.base.bean.SignPackageBean
import cn.com.elromex.base.bean.SignPictBean
import cn.com.elromex.base.bean.SignRequestBean
import cn.com.elromex.base.bean.SignResultBean
import cn.com.elromex.base.bean.SignatoryInfoDetail
import cn.com.elromex.base.bean.SignatureDetailBean
import cn.com.elromex.base.bean.SignatureFieldBean
import cn.com.elromex.base.bean.StatusNumBean
import cn.com.elromex.base.bean.SwitchParam
import cn.com.elromex.base.bean.TemplateDetailBean
import cn.com.elromex.base.bean.TemplateFields
import cn.com.elromex.base.bean.TemplateItemBean
import cn.com.elromex.base.bean.TemplatePage
import cn.com.elromex.base.bean.TemplateResp
import cn.com.elromex.base.bean.TemporaryBean
import cn.com.elromex.base.bean.TransferBean
import cn.com.elromex.base.bean.UKeyPriceBean
import cn.com.elromex.base.bean.UkeyAuthBean
import cn.com.elromex.base.bean.UkeySealBean
import cn.com.elromex.base.bean.UpdateBean
import cn.com.elromex.base.bean.UpdatePhoneBean
import cn.com.elromex.base.bean.UserEnterpriseBean
import cn.com.elromex.base.bean.UserInfo
import cn.com.elromex.base.bean.UserPersonBean
import cn.com.elromex.base.bean.UserRealNameAuthOrder
import cn.com.elromex.base.bean.VerifyBean
import cn.com.elromex.base.bean.VerifyFileBean
import cn.com.elromex.base.bean.VerifySignFileBean
import cn.com.elromex.base.bean.WXpayBean
import cn.com.elromex.base.bean.WXpayData

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface IyinApiService{

    /**
     * 用户登录 :
     * 普通登录
     * @param loginBean
     */
    @POST("mobile/user/login/normal")
    fun loginNormal(@Body loginBean: LoginBean): Observable<Result<UserInfo>>


    /**
     * 用户登出 :
     */
    @POST("mobile/user/logoff/normal")
    fun logoffNormal(): Observable<Result<Boolean>>


    /**
     * 用户登录 :
     * 手机验证码登录
     * @param phoneLogin
     */
    @POST("mobile/user/login/phone")
    fun loginByPhone(@Body phoneLogin: PhoneLogin): Observable<Result<UserInfo>>


    /**
     * 用户登录 :
     * 微信登录
     * @param openID
     */
    @POST("mobile/user/login/wxAuth")
    fun loginByWeChat(@Body openID: OpenID): Observable<Result<UserInfo>>


    /**
     * 通过微信授权 code 获取 openId
     * @param code
     */
    @GET("mobile/wx/getOpenId")
    fun getWxOpenId(@Query("code") code: String): Observable<Result<String>>


    /**
     *微信绑定用户公共的账号
     */
    @POST("mobile/user/bind/account")
    fun bindWeChatAccount(@Body param: BindWXBean): Observable<Result<String>>

    /**
     * 获取消息通知 列表
     * */
    @POST("mobile/user/login/info/list")
    fun getLoginMessageList(@Body messageReqBean: MessageReqBean): Observable<Result<MessageRecords>>


    /**
     * 更新消息通知 状态
     * */
    @POST("mobile/user/login/updateMsgRecord")
    fun updateMessageRecord(@Body msgUpdateBean: MsgUpdateBean): Observable<Result<MsgDeletedBean>>


    /**
     * 获取未读消息状态
     * */
    @GET("mobile/user/login/getNotReadRedFlag")
    fun getNotReadRedFlag(): Observable<Result<Boolean>>

    /**
     * 获取广告消息
     * */
    @GET("mobile/user/login/getAdvertise")
    fun getAdvertisement(): Observable<Result<Advertisement>>


    /**
     * 获取 app 升级版本信息
     * @param versionCode
     * @param deviceType
     */
    @GET("mobile/app/upgrade/version/info")
    fun getUpgradeVersionInfo(@Query("versionCode") versionCode: String, @Query("deviceType") deviceType: Int): Observable<Result<UpdateBean>>


    /**
     * 获取短信验证码
     * @param param
     */
    @POST("mobile/user/sms/verification/code")
    fun sendVerificationCode(@Body param: VerifyBean): Observable<Result<Boolean>>

    /**
     * 核对短信验证码 :
     * @param param
     */
    @POST("mobile/user/info/checkSmsCode")
    fun checkSmsCode(@Body param: CheckCodeBean): Observable<Result<Boolean>>

    /**
     * 校验未登录短信验证码
     * @param param
     */
    @POST("mobile/user/sms/not-login-verification/code")
    fun verifyNotLoginSmsCode(@Body param: VerifyBean): Observable<Result<Boolean>>


    /**
     * 设备授权 :
     * @param param
     */
    @POST("mobile/user/login/deviceAuth")
    fun authDeviceLogin(@Body param: DeviceAuthBean): Observable<Result<UserInfo>>



    /**
     * 绑定设备
     */
    @PUT("mobile/user/bind/device")
    fun bindDevice(@Body param: DeviceBindBean): Observable<Result<String>>


    /**
     * 注册企业用户
     * @param componyBean
     */
    @POST("mobile/user/enterprise/register/phone")
    fun registerEnterpriseByPhone(@Body componyBean: ComponyBean): Observable<Result<UserInfo>>

    /**
     * 校验企业名称是否可注册
     * @param enterpriseName
     */
    @GET("mobile/user/enterprise/register/enable")
    fun checkEnterpriseRegisterEnable(@Query("enterpriseName") enterpriseName: String): Observable<Result<Boolean>>

    /**
     * 注册个人用户
     * @param personBean
     */
    @POST("mobile/user/person/register")
    fun registerPerson(@Body personBean: PersonBean): Observable<Result<UserInfo>>


    /**
     * 通过手机号或邮箱获取用户的全部身份
     * @param phoneOrEmail
     */
    @GET("mobile/user/getAllId/{phoneOrEmail}")
    fun getAllIdentities(@Path("phoneOrEmail") phoneOrEmail: String): Observable<Result<IdentityOnesBean>>


    /**
     * 获取用户企业列表
     */
    @POST("mobile/user/enterprise/details")
    fun getEnterpriseDetails(): Observable<Result<UserEnterpriseBean>>


    /**
     * 获取个人用户用户信息
     */
    @POST("mobile/user/person/details")
    fun getPersonDetails(): Observable<Result<UserPersonBean>>


    /**
     * 更换主体身份
     */
    @POST("mobile/user/switchEnterprise")
    fun switchEnterprise(@Body param: SwitchParam): Observable<Result<UserInfo>>


    /**
     * 重置密码
     * @param param
     */
    @POST("mobile/user/info/resetPassword")
    fun resetPassword(@Body param: ResetBean): Observable<Result<Boolean>>

    /**
     * 重置登录密码
     * @param param
     */
    @POST("mobile/user/info/updateLoginPassword")
    fun updateLoginPassword(@Body param: ModifyBean): Observable<Result<Boolean>>


    /**
     * 重置 更改手机号码
     * @param param
     */
    @PUT("mobile/user/info/phone")
    fun updatePhone(@Body param: UpdatePhoneBean): Observable<Result<Boolean>>

    /**
     * 设置签署密码
     * @param param
     */
    @POST("mobile/user/info/sign-pwd")
    fun setSignPassword(@Body param: SignPWBean): Observable<Result<Boolean>>


    /**
     * 获取紧急联系人列表
     * @param pageSize
     */
    @GET("mobile/user/page/{currPage}/{pageSize}")
    fun getContactPage(@Path("currPage") page: Int, @Path("pageSize") pageSize: Int): Observable<Result<ContactListBean>>


    /**
     * 添加紧急联系人
     * @param contactsParam
     */
    @POST("mobile/user/contact")
    fun addContact(@Body contactsParam: ContactsParam): Observable<Result<Boolean>>

    /**
     * 获取省级地址
     * @param page
     * @param pageSize
     */
    @GET("mobile/user/third-level-address/page/province")
    fun getProvincePage(@Query("currPage") page: Int, @Query("pageSize") pageSize: Int): Observable<Result<ProvinceListBean>>


    /**
     * 获取市级地址
     * @param upId
     * @param page
     * @param pageSize
     */
    @GET("mobile/user/third-level-address/page/city")
    fun getCityPage(@Query("upOneLevelId") upId: String?, @Query("currPage") page: Int, @Query("pageSize") pageSize: Int): Observable<Result<CityListBean>>

    /**
     * 上传用户头像
     * @param param
     */
    @POST("mobile/user/info/uploadIcon")
    fun uploadHeadImage(@Body param: HeadImgBean): Observable<Result<String>>

    /**
     * 上传反馈截图
     * @param content
     * @param photo
     */
    @Multipart
    @POST("mobile/feedbackInfo/insert")
    fun insertFeedback(@Query("content") content: String,
                       @Part photo: List<MultipartBody.Part>): Observable<Result<Boolean>>


    /**
     * 获取合同信息
     */
    @GET("mobile/compact/page/info")
    fun getCompactPageInfo(@Query("blockStatusType") status: String?,
                           @Query("pageSize") pageSize: String?,
                           @Query("pageNum") pageNum: String?,
                           @Query("compactTheme") compactTheme: String?,
                           @Query("userId") userId: String?
    ): Observable<Result<ContractBean>>


    /**
     * 获取合同 状态列表：
     */
    @GET("mobile/compact/status/list")
    fun getCompactStatusList(): Observable<Result<List<StatusNumBean>>>


    /**
     * 通过合同Id 获取合同详情
     * @param compactId
     */
    @GET("mobile/compact/info/more/detail/{compactId}")
    fun getCompactInfoDetail(@Path("compactId") compactId: String): Observable<Result<DetailBean>>


    /**
     * 获取合同签约方信息详情
     * @param compactId
     */
    @GET("mobile/compact/signatory/info/detail/{compactId}")
    fun getSignatoryInfoDetail(@Path("compactId") compactId: String): Observable<Result<SignatoryInfoDetail>>


    /**
     * 获取公告页 列表：
     */
    @POST("mobile/compactNotice/page")
    fun getCompactNoticePage(@Body pageBean: NoticePageBean): Observable<Result<CompactNoticeResult>>

    /**
     * 阅读公告
     * */
    @POST("mobile/compactNotice/readCompactNotice")
    fun readCompactNotice(@Body notice: CompactNotice): Observable<Result<Boolean>>


    /**
     * 获取合同模板列表
     * @param templatePage ：分页参数
     */
    @POST("mobile/compact/template/page/list")
    fun getTemplatePageList(@Body templatePage: TemplatePage): Observable<Result<PageResult<TemplateItemBean>>>


    /**
     * 通过  草稿箱/模板code 获取合同模板信息
     * @param compactId
     */
    @GET("mobile/compact/template/info/detail/{compactId}")
    fun getCompactTemplateDetail(@Path("compactId") compactId: String): Observable<Result<TemplateDetailBean>>


    /**
     * 通过  模板Id 获取合同模板基本信息
     * @param id
     */
    @POST("mobile/compact/template/getInfo/{id}")
    fun getCompactTemplateInfo(@Path("id") id: String): Observable<Result<TemplateResp>>

    /**
     * 通过  合同Id 获取合同基本信息
     * @param p
     */
    @POST("mobile/compact/template/basic/info")
    fun getCompactTemplateBasicInfo(@Body p: CompactTemplateBasicInfoReq): Observable<Result<CompactBasicInfoRespVO>>

    /**
     * 截取签署图片交通签署基本信息
     * 接口：mobile/compact/basic/info
     */
    @POST("mobile/compact/basic/info")
    fun getCompactBasicInfo(@Body comBaseInfoBean: ComBaseInfoBean): Observable<Result<CompactInfoBean>>

    /**
     * 通过  草稿箱/模板code 填充合同方信息
     * @param templateFields
     */
    @POST("mobile/compact/fill/fields")
    fun fillCompactFields(@Body templateFields: TemplateFields): Observable<Result<Boolean>>


    /**
     * 获取 草稿箱/模板code 基本信息
     * @param compactId
     */
    @GET("mobile/compact/getFillFieldInfo/{compactId}")
    fun getFillFieldInfo(@Path("compactId") compactId: String): Observable<Result<FillFieldInfoRespDTO>>

    /**
     * 用户签署 合同基本信息详情
     * @param compactId
     */
    @GET("mobile/compact/basic/info/detail/{compactId}")
    fun getCompactBasicInfoDetail(@Path("compactId") compactId: String): Observable<Result<CompactBasicInfoBean>>


    /**
     * 获取合同文件上传路径
     */
    @Multipart
    @POST("mobile/compact/upload/files")
    fun uploadCompactFiles(@Part files: List<MultipartBody.Part>): Observable<Result<List<FileBean>>>


    /**
     * 签署信息录入
     */
    @POST("mobile/compact/sign/info")
    fun saveCompactSignInfo(@Body signInfoBean: SignInfoBean): Observable<Result<String>>


    /**
     * 获取合同 签署信息
     * @param compactId
     */
    @GET("mobile/compact/sign/field/info/detail")
    fun getCompactSignFieldDetail(@Query("compactId") compactId: String): Observable<Result<DetailPosBean>>

    /**
     * 在线签署
     * @param signPack
     */
    @POST("mobile/compact/signature")
    fun signCompact(@Body signPack: SignPack): Observable<Result<SignResultBean>>

    /**
     *模板签署
     * @param signFieldBean
     */
    @POST("mobile/compact/signature/field")
    fun signCompactField(@Body signFieldBean: SignatureFieldBean): Observable<Result<SignResultBean>>


    /**
     * 用户查看合同
     * @param compactId
     */
    @GET("mobile/compact/signature/detail/{compactId}")
    fun getCompactSignatureDetail(@Path("compactId") compactId: String): Observable<Result<DetailPosBean>>


    /**
     * 获取人脸认证
     * @param param
     */
    @POST("/iyintong/exapi/app/real-name/face/signature")
    fun faceSignature(@Body param: SignRequestBean): Observable<Result<Alive2Bean>>

    /**********************************文书阅签操作**********************************/

    /**
     * 用户阅读文件（不签署）
     * @param read
     */
    @POST("mobile/compact/signature/field/temporary")
    fun signCompactFieldTemporary(@Body read: TemporaryBean): Observable<Result<SignResultBean>>

    /**
     * 校验文书签署文件
     * @param file
     */
    @POST("mobile/application/verify/sign/file")
    fun verifySignFile(@Body file: VerifyFileBean): Observable<Result<VerifySignFileBean>>


    /**********************************印章管理操作**********************************/


    /**
     * app 上传印章图片
     */
    @POST("mobile/seal/file/upload")
    fun uploadSealFile(@Body file: SignPictBean): Observable<Result<SealDataBean>>


    /**
     * 保存电子签名
     */
    @POST("mobile/seal/save/cloud/signature")
    fun saveCloudSignature(@Body file: AddSignBean): Observable<Result<String>>


    /**
     * 删除印章
     */
    @DELETE("mobile/seal/{pictureId}")
    fun deleteSeal(@Path("pictureId") pictureId: String): Observable<Result<Boolean>>


    /**
     * 云平台个人印章上传
     */
    @Multipart
    @POST("mobile/seal/cloud/seal/upload")
    fun uploadCloudSealImage(
        @Query("width") width: Int,
        @Query("height") height: Int,
        @Part file: MultipartBody.Part
    ): Observable<Result<SealDataBean>>

    /**
     * 企业(部门)印章上传
     */
    @Multipart
    @POST("mobile/seal/enterprise/custom/upload/{creditCode}")
    fun uploadEnterpriseCustomSealImage(
        @Path("creditCode") creditCode: String,
        @Query("width") width: String,
        @Query("height") height: String,
        @Part file: MultipartBody.Part
    ): Observable<Result<SealDataBean>>

    /**
     * 企业证书文件上传
     */
    @Multipart
    @POST("mobile/seal/enterprise/certificate/file/upload")
    fun uploadEnterpriseCertificateFile(@Part file: MultipartBody.Part): Observable<Result<CertificateFilePath>>

    /**
     * Sends an AddSealBean as the JSON request body, serialized by whatever converter the Retrofit
     * instance was built with, to the cloud seal info path, and emits the server's Result wrapping
     * a Boolean. Nothing here makes the call depend on an earlier one, so any link to
     * uploadCloudSealImage, for example passing on the returned SealDataBean values, is up to the
     * caller that fills the bean. The sibling deleteCloudSealInfo targets the same path with a
     * trailing seal id, so the two must stay in step if the path changes.
     */
    @POST("mobile/seal/cloud/seal/info")
    fun addCloudSealInfo(@Body signPal: AddSealBean): Observable<Result<Boolean>>

    /**
     * Posts a WXpayBean body and emits Result wrapping WXpayData, the only method in this
     * interface that returns that type, so callers that read it depend on this endpoint alone.
     * Like every other method, the request is not sent until something subscribes, and subscribing
     * twice sends two requests, which matters for a call that creates something on the server. The
     * path sits under mobile/seal although the other payment-state lookup, getWxPayState, lives
     * under mobile/user, so neither path can be inferred from the other.
     */
    @POST("mobile/seal/wx/app/create")
    fun createWxAppPayment(@Body signPal: WXpayBean): Observable<Result<WXpayData>>

    /**
     * app 获取签名图片
     */
    @GET("mobile/seal/signature/list")
    fun getSignatureList(
        @Query("status") status: String?,
        @Query("pageSize") pageSize: String?,
        @Query("currPage") currPage: String?,
        @Query("esealPictureTypeEnum") type: String?
    ): Observable<Result<SignBean>>

    /**
     * app 获取授权签章
     *
     */
    @GET("mobile/seal/auth/seal/list")
    fun getAuthSealList(
        @Query("pageSize") pageSize: String?,
        @Query("currPage") currPage: String?,
        @Query("esealPictureTypeEnum") type: String?
    ): Observable<Result<SignBean>>

    /**
     * app 获取个人印章签名
     */
    @GET("mobile/seal/findPageByePersonId")
    fun findSealPageByPerson(
        @Query("pageSize") pageSize: String?,
        @Query("currPage") currPage: String?,
        @Query("esealPictureTypeEnum") type: String?
    ): Observable<Result<SignBean>>

    /**
     * app 按名称获取银行
     */
    @POST("mobile/transferInfo/getBanksByName")
    fun getBanksByName(@Body signPal: BankConfigBean): Observable<Result<List<BankBean>>>

    /**
     * app 校验统一社会信用代码和名称
     */
    @POST("mobile/transferInfo/checkCreditCodeAndName")
    fun checkCreditCodeAndName(@Body signPal: PublicTransfer): Observable<Result<PublicTransferBean>>

    /**
     * app 对公转账审核重新提交
     */
    @GET("mobile/transferInfo/submitPubTranAgain")
    fun submitPublicTransferAgain(): Observable<Result<PublicTransferBean>>

    /**
     * app 获取当前用户的对公转账
     */
    @GET("mobile/transferInfo/getPublicTransferByUserId")
    fun getPublicTransfer(): Observable<Result<PublicTransferResult>>

    /**
     * app 保存对公转账
     */
    @POST("mobile/transferInfo/save")
    fun savePublicTransfer(@Body publicTransferResult: PublicTransferResult): Observable<Result<PublicTransferBean>>

    /**
     * app 创建个人草稿订单
     */
    @POST("mobile/seal/draft/personal")
    fun savePersonalSealDraft(@Body personalOrderInfo: PersonalOrderInfo): Observable<Result<Boolean>>

    /**
     * app 保存企业草稿订单
     */
    @POST("mobile/seal/draft/enterprise")
    fun saveEnterpriseSealDraft(@Body organizationInfoItem: OrderInfoBean): Observable<Result<Boolean>>

    /**
     * app 提交个人印章订单
     */
    @PUT("mobile/seal/sub/personal")
    fun submitPersonalSealOrder(@Body personalOrder: PersonalOrder): Observable<Result<Boolean>>

    /**
     * app 企业订单提交
     */
    @POST("mobile/seal/info/enterprise")
    fun submitEnterpriseSealOrder(@Body organizationInfoItem: EnterpriseOrder): Observable<Result<Boolean>>

    /**
     * app 获取企业订单确认信息（费用）
     */
    @GET("mobile/seal/confirm/info/enterprise/{orderNo}")
    fun getEnterpriseOrderFee(@Path("orderNo") orderNo: String): Observable<Result<OrderFeeBean>>

    /**
     * app 个人ukey订单详情
     */
    @GET("mobile/seal/detail/personal/{orderNum}")
    fun getPersonalUkeyOrderDetail(@Path("orderNum") orderNum: String): Observable<Result<PersonUkeyOrder>>

    /**
     * app 企业ukey订单详情
     */
    @GET("mobile/seal/detail/enterprise/{orderNum}")
    fun getEnterpriseUkeyOrderDetail(@Path("orderNum") orderNum: String): Observable<Result<EnterpriseUkeyOrder>>


    /**
     * 修改电子印章
     */
    @PUT("mobile/seal/enterprise/custom/info")
    fun updateUkeySeal(@Body signPal: UkeySealBean): Observable<Result<Boolean>>


    /**
     * 保存自定义电子印章
     */
    @POST("mobile/seal/enterprise/custom/info")
    fun saveEnterpriseCustomSeal(@Body signPal: SealDefinedBean): Observable<Result<Boolean>>

    /**
     * 删除自定义企业印章
     */
    @DELETE("mobile/seal/enterprise/custom/info/{sealId}")
    fun deleteEnterpriseCustomSeal(@Path("sealId") sealId: String): Observable<Result<Boolean>>


    /**
     * 保存个人自定义电子签名
     */
    @POST("mobile/seal/personal/custom/info")
    fun savePersonalCustomSign(@Body signPal: SignDefinedBean): Observable<Result<Boolean>>


    /**
     * 删除云签名
     */
    @DELETE("mobile/seal/cloud/seal/info/{sealId}")
    fun deleteCloudSealInfo(@Path("sealId") sealId: String): Observable<Result<Boolean>>

    /**
     * 申请ukey 取消订单
     */
    @PUT("mobile/seal/cancel/{orderNum}/{orderType}")
    fun cancelSealOrder(
        @Path("orderNum") orderNum: String,
        @Path("orderType") type: String
    ): Observable<Result<Boolean>>


    /**
     * 获取企业ukey价格
     */
    @GET("mobile/seal/getUkeyPrice")
    fun getUkeyPrice(@Query("creditCode") creditCode: String): Observable<Result<UKeyPriceBean>>

    /**
     * ukey激活
     */
    @GET("mobile/seal/order/ukey/activation")
    fun getUkeyActivation(
        @Query("userType") userType: String,
        @Query("orderNo") orderNo: String
    ): Observable<Result<UkeyAuthBean>>

    /*查询激活状态*/
    @GET("mobile/seal/order/info/activation/order/status/{userKeyOrderNo}")
    fun getUkeyOrderStatus(@Path("userKeyOrderNo") orderNo: String): Observable<Result<String>>

    /**
     * app 续期订单记录
     */
    @GET("mobile/seal/renew/list")
    fun getRenewSealList(
        @Query("currPage") currPage: String?,
        @Query("pageSize") pageSize: String?
    ): Observable<Result<RenewOrderListBean>>

    /**
     * app 初始化获取个人签章申请
     */
    @POST("mobile/seal/personal/base/init")
    fun initPersonalSeal(): Observable<Result<SignOrderBean>>

    /**
     * app 初始化获取企业签章申请
     */
    @POST("mobile/seal/enterprise/base/init")
    fun initEnterpriseSeal(): Observable<Result<SealOrderBean>>

    /**
     * app 申请订单记录
     */
    @GET("mobile/seal/apply/list")
    fun getApplySealList(
        @Query("currPage") currPage: String?,
        @Query("pageSize") pageSize: String?
    ): Observable<Result<ApplyOrderListBean>>

    /*********************订单支付方式*****************/
    /**
     * 获取二维码支付订单状态
     */
    @GET("mobile/user/wx/payState/{paymentNo}")
    fun getWxPayState(@Path("paymentNo") aliQrPayResp: String): Observable<Result<PaymentState>>


    /**
     * 获取图片 设置类型
     */
    @GET("mobile/seal/pictrure/details/{pictureCode}")
    fun getSignaturePictureDetail(@Path("pictureCode") pictureCode: String): Observable<Result<SignatureDetailBean>>


    /**
     *
     * 邀请注册：
     */
    @POST("mobile/userInvite/couponSummary")
    fun getInviteCouponSummary(): Observable<Result<InviteSummary>>

    /**
     * 分页查询称邀请记录
     */
    @POST("mobile/userInvite/page")
    fun getInviteRegisterPage(@Body pageBean: PageBean): Observable<Result<InviteRegisterList>>

    /**
     * 获取用户可用奖品记录
     */
    @GET("mobile/couponRecord/getEnableListByUserId")
    fun getEnableCouponList(@Query("productCode") productCode: Int?): Observable<Result<List<CouponRecordBean>>>

    /**
     * 获取用户领取记录
     */
    @POST("mobile/couponRecord/page")
    fun getCouponRecordPage(@Body couponReqBean: CouponReqBean): Observable<Result<CouponRecorder>>

    /**
     * 信息统计
     */
    @GET("mobile/user/account/statistics")
    fun getAccountStatistics(): Observable<Result<IntegralBean>>

    /**
     * app验证H5回调结果信息
     *
     */
    @POST("/iyintong/exapi/app/real-name/face/verify")
    fun verifyRealNameFace(@Body callbackBean: CallbackBean): Observable<Result<CallBackResultBean>>

    /**
     * app 获取实名认证审核信息
     */
    @GET("mobile/user/user-real-name-auth/getAuditInfo")
    fun getRealNameAuditInfo(): Observable<Result<RealNameAuditResult>>

    /**
     *app 保存企业资质审核
     */
    @Multipart
    @POST("mobile/user/user-real-name-auth/saveAuditInfo")
    fun saveEnterpriseRealNameAudit(
        @Query("accountPhone") accountPhone: String,
        @Query("userType") userType: String,
        @Query("enterpriseFileList[0].fileName") enterpriseFileList: String,
        @Query("legalFileList[0].fileName") legalFileList: String,
        @Query("legalFileList[1].fileName") legalFileList1: String,
        @Query("legalFileList[2].fileName") legalFileList2: String,
        @Part file1: MultipartBody.Part,
        @Part file2: MultipartBody.Part,
        @Part file3: MultipartBody.Part,
        @Part file4: MultipartBody.Part
    ): Observable<Result<Boolean>>

    /**
     *app 保存个人资质审核
     */
    @Multipart
    @POST("mobile/user/user-real-name-auth/saveAuditInfo")
    fun savePersonalRealNameAudit(
        @Query("accountPhone") accountPhone: String,
        @Query("userType") userType: String,
        @Query("personalFileList[0].fileName") personalFileList: String,
        @Query("personalFileList[1].fileName") personalFileList1: String,
        @Part file1: MultipartBody.Part,
        @Part file2: MultipartBody.Part
    ): Observable<Result<Boolean>>

    /**
     * 催办/抄送该合同
     * @param contactId 合同id
     */
    @PUT("mobile/compact/info/urge/sign/{contractId}")
    fun urgeSignCompact(
        @Path("contractId") contactId: String?
    ): Observable<Result<String>>

    /**
     * 拒绝合同
     */
    @PUT("mobile/compact/info/status/refuse")
    fun refuseCompactStatus(
        @Body signPal: RejectReasonBean
    ): Observable<Result<String>>

    /**
     * 撤销合同
     */
    @PUT("mobile/compact/info/status/revocation")
    fun revokeCompactStatus(
        @Body signPal: ReasonBean
    ): Observable<Result<String>>

    /**
     * 删除合同
     */
    @DELETE("mobile/compact/info/{compactId}")
    fun deleteCompact(
        @Path("compactId") compactId: String?
    ): Observable<Result<String>>

    /**
     * 获取合同 撤销原因
     */
    @GET("mobile/compact/info/revocation/reason/{compactId}")
    fun getRevocationReason(
        @Path("compactId") compactId: String?
    ): Observable<Result<String>>


    /**
     * 获取合同 拒绝原因
     */
    @PUT("mobile/compact/info/refuse/reason/{compactId}")
    fun getRefuseReason(
        @Path("compactId") compactId: String?
    ): Observable<Result<String>>


    /**
     * 接口：替换签约人
     */
    @POST("mobile/compact/turnSignatory")
    fun turnSignatory(
        @Body signPal: TransferBean
    ): Observable<Result<Boolean>>

    /*******************************  签约包  *****************************/
    /**
     * 签约包订单提交 更新
     */
    @PUT("mobile/user/order/package/details")
    fun submitPackageOrder(@Body signPackageId: PackageOrderSubmintBean): Observable<Result<PackagePayOrder>>


    /**
     * 获取签约包订单 详情
     */
    @POST("mobile/user/order/package/details")
    fun getPackageOrderDetail(@Query("signPackageId") signPackageId: String?): Observable<Result<PackageOrder>>

    /**
     * 获取签约包订单 列表
     */
    @GET("mobile/user/order/package/page")
    fun getPackageOrderPage(
        @Query("pageSize") pageSize: String?,
        @Query("currPage") currPage: String?,
        @Query("signPackageId") packageId: String?,
        @Query("createTimeBegin") createTimeBegin: String?,
        @Query("createTimeEnd") createTimeEnd: String?
    ): Observable<Result<PackageOrderListBean>>

    /**
     * 获取签约包 签约状态
     */
    @GET("mobile/user/order/package/pay-status/{orderNo}")
    fun getPackagePayStatus(@Path("orderNo") orderNo: String?): Observable<Result<PackagePayState>>


    /**
     * 获取签约包 列表
     */
    @GET("mobile/user/sign-package/page/{currPage}/{pageSize}")
    fun getSignPackagePage(@Path("currPage") currPage: Int, @Path("pageSize") pageSize: Int): Observable<Result<PackageListBean>>

    /**
     * 获取签约包 详情
     */
    @GET("mobile/user/sign-package/details/{id}")
    fun getSignPackageDetail(@Path("id") id: String?): Observable<Result<SignPackageBean>>


    /**
     * 获取消息中心消息
     */
    @GET("mobile/user/login/getMessageNotice/{id}")
    fun getMessageNoticeDetail(@Path("id") id: String?): Observable<Result<MsgDetailBean>>

    /**
     * 批量删除消息中心消息
     */
    @POST("mobile/compactNotice/batchDelete")
    fun batchDeleteNotice(@Body ids: ArrayList<String>): Observable<Result<Boolean>>

    /**
     * 获取消息中心数量
     */
    @POST("mobile/compactNotice/getNotReadInfo")
    fun getNotReadMessageCenter(): Observable<Result<MessageCenterBean>>

    /*
    * 个人实名认证获取
    * */
    @POST("mobile/user/new/personal/real-name")
    fun createPersonalRealName(): Observable<Result<RealNameOrderInfo>>

    /*
    * 企业实名认证获取
    * */
    @POST("mobile/user/new/enterprise/real-name")
    fun createEnterpriseRealName(): Observable<Result<RealNameOrderInfo>>

    /*
    * 获取实名认证订单详情
    * */
    @POST("/iyintong/exapi/app/real-name/enterprise/real-name-order/{orderNo}")
    fun getEnterpriseRealNameOrder(@Path("orderNo") orderNo: String?): Observable<Result<UserRealNameAuthOrder>>

    /*
    * 获取OCR身份照片-正面
    * orderNo： 订单编码
       userId：userId
       version：
       file：file
    * */
    @Multipart
    @POST("/iyintong/exapi/app/real-name/ocr/idcard/front")
    fun uploadIdCardFrontOcr(
        @Query("orderNo") orderNo: String?,
        @Query("userId") userId: String?,
        @Query("version") version: String?,
        @Query("phase") phase: String?,
        @Part file: MultipartBody.Part
    ): Observable<Result<RealBean>>

    /*
    * 获取OCR身份照片-反面
    * orderNo： 订单编码
       userId：userId
       version：
       file：file
    * */
    @Multipart
    @POST("/iyintong/exapi/app/real-name/ocr/idcard/back")
    fun uploadIdCardBackOcr(
        @Query("orderNo") orderNo: String?,
        @Query("userId") userId: String?,
        @Query("version") version: String?,
        @Query("phase") phase: String?,
        @Part file: MultipartBody.Part
    ): Observable<Result<RealBean>>

    /*
    * 获取OCR经办人身份照片-正面
    * orderNo： 订单编码
       userId：userId
       version：
       file：file
    * */
    @Multipart
    @POST("/iyintong/exapi/app/real-name/operator/ocr/idcard/front")
    fun uploadOperatorIdCardFront(
        @Query("orderNo") orderNo: String?,
        @Query("userId") userId: String?,
        @Query("version") version: String?,
        @Part file: MultipartBody.Part
    ): Observable<Result<RealBean>>

    /*
    * 获取OCR经办人身份照片-反面
    * orderNo： 订单编码
       userId：userId
       version：
       file：file
    * */
    @Multipart
    @POST("/iyintong/exapi/app/real-name/operator/ocr/idcard/back")
    fun uploadOperatorIdCardBack(
        @Query("orderNo") orderNo: String?,
        @Query("userId") userId: String?,
        @Query("version") version: String?,
        @Part file: MultipartBody.Part
    ): Observable<Result<RealBean>>

    /*
    * 获取OCR营业执照信息
    * orderNo： 订单编码
       userId：userId
       file：file
    * */
    @Multipart
    @POST("/iyintong/exapi/app/real-name/new/ocr/biz/license")
    fun uploadBusinessLicenseOcr(
        @Query("orderNo") orderNo: String?,
        @Query("userId") userId: String?,
        @Part file: MultipartBody.Part
    ): Observable<Result<RealBean>>
}
