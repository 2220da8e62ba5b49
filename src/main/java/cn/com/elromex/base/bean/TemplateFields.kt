/*
 * Groups a contract id, a signing user and a list of template sign entries into one mutable
 * object.
 */
package cn.com.elromex.base.bean

class TemplateFields {
    //签署合同 id
    var compactId: String

    // 签署用户
    var signUser: String

    // 模板属性
    var templateSignReqVOS: List<TemplateSignReqVOS>

    /**
     * All three properties lack initializers, so this sole constructor must assign each one.
     */
    constructor(compactId: String, signUser: String, templateSignReqVOS: List<TemplateSignReqVOS>) {
        this.compactId = compactId
        this.signUser = signUser
        this.templateSignReqVOS = templateSignReqVOS
    }
}
