/*
 * Unwraps a BaseResp envelope around the data of type Data. convertResponse parses the raw body
 * with BaseRespConverter for dataType and runs RespChecker on the result. Cache, network and error
 * callbacks then pass through handleResponse. handleResponse sends a successful transport with an
 * ok body to onSuccess, and sends every other case to onFailure with a message.
 */
package app.net;

import com.lzy.okgo.request.base.Request;
import com.nortanex.httpclient.model.BaseResp;

import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class BaseRespCallback<Data> extends BaseCallback<BaseResp<Data>> {
   public ApiResponse<BaseResp<Data>> response;
   public Type dataType;

   @Override
   public void onCacheResponse(ApiResponse<BaseResp<Data>> rsp) {
      super.onCacheResponse(rsp);
      this.handleResponse(rsp);
   }

   @Override
   public void onResponse(ApiResponse<BaseResp<Data>> rsp) {
      this.handleResponse(rsp);
   }

   @Override
   public void onStart(Request<BaseResp<Data>, ? extends Request> request) {
      super.onStart(request);
   }

   @Override
   public void onErrorResponse(ApiResponse<BaseResp<Data>> rsp) {
      super.onErrorResponse(rsp);
      this.handleResponse(rsp);
   }

   /**
    * Stores rsp first so that hasError and getErrorMsg describe the latest response. A transport
    * failure takes its message from ErrorMessages. A non-ok body whose message is null reports an
    * empty string rather than null.
    */
   public final void handleResponse(ApiResponse<BaseResp<Data>> rsp) {
      this.response = rsp;
      if (rsp.isSuccessful()) {
         BaseResp<Data> body = rsp.body();
         if (body.isOk()) {
            Data data = body.getData();
            this.onSuccess(data);
         } else {
            this.onFailure(body.getMsg() != null ? body.getMsg() : "");
         }
      } else {
         String errMsg = ErrorMessages.fromResponse(rsp);
         this.onFailure(errMsg);
      }

   }

   public abstract void onSuccess(Data data);

   public abstract void onFailure(String msg);

   /**
    * True only when the transport succeeded and the body says not ok. A transport failure, or no
    * response yet, returns false.
    */
   public boolean hasError() {
      if (this.response != null && this.response.isSuccessful() && this.response.body() != null) {
         return !this.response.body().isOk();
      }

      return false;
   }

   public String getErrorMsg() {
      if (this.response != null && this.response.isSuccessful() && this.response.body() != null) {
         return this.response.body().getMsg();
      } else {
         return null;
      }
   }

   @Override
   public void onFinish() {
      super.onFinish();
   }

   /**
    * Must be set before convertResponse runs, because BaseRespConverter parses the data part using
    * this type.
    */
   public void setDataType(Type dataType) {
      this.dataType = dataType;
   }

   @Override
   public BaseResp<Data> convertResponse(Response response) throws Throwable {
      BaseResp resp = new BaseRespConverter<>(this.dataType).convertResponse(response);
      RespChecker.check(resp);
      return resp;
   }
}
